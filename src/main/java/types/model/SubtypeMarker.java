package types.model;

/**
 * 子类型标记
 */
public interface SubtypeMarker extends TypeAttributeMarker {
}
