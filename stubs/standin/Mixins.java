// Stand-in for Mixin's injection: calls a handler of a mixin as if it were merged into its target.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.spongepowered.asm.mixin.Shadow;

public final class Mixins {

  /**
   * Binds the @Shadow fields of the mixin (an anonymous subclass of it) to the target's fields
   * of the same name, then calls the named handler with the given arguments.
   */
  public static void call(Object mixin, Object target, String handler, Object... args)
          throws ReflectiveOperationException {
    Class<?> type = mixin.getClass().getSuperclass();
    for (Field shadow : type.getDeclaredFields()) {
      if (!shadow.isAnnotationPresent(Shadow.class)) continue;
      Field field = target.getClass().getDeclaredField(shadow.getName());
      field.setAccessible(true);
      shadow.setAccessible(true);
      // Copies each shadow value once; unlike Mixin, writes never reach the target.
      shadow.set(mixin, field.get(target));
    }
    for (Method method : type.getDeclaredMethods()) {
      if (method.getName().equals(handler)) {
        method.setAccessible(true);
        method.invoke(mixin, args);
        return;
      }
    }
    throw new NoSuchMethodException(handler);
  }
}
