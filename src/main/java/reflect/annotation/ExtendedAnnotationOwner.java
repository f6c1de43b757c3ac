package reflect.annotation;

/**
 * An element which can have annotations applied to it.
 *
 * 拥有注解应用
 */
public interface ExtendedAnnotationOwner extends AnnotationOwner {
}
