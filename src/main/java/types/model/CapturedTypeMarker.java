package types.model;

/**
 * 捕获类型标记
 */
public interface CapturedTypeMarker extends TypeAttributeMarker {
}
