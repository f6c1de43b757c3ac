package reflect.annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaNamedElement;

/**
 * An element which can have annotations applied to it, and which has a name.
 *
 * 拥有注解应用和具有名称
 */
public interface NamedAnnotationOwner extends JavaAnnotationOwner, JavaNamedElement {
}
