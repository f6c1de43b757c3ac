package reflect.annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;

/**
 * An artifact to which annotations can be applied.
 *
 * 拥有注解应用
 */
public interface AnnotationOwner extends JavaAnnotationOwner {
}
