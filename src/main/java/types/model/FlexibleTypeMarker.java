package types.model;

/**
 * 灵活类型标记
 */
public interface FlexibleTypeMarker extends TypeAttributeMarker {
}
