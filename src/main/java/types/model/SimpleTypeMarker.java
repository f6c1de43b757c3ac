package types.model;

/**
 * 简单类型标记
 */
public interface SimpleTypeMarker extends TypeBaseMarker {
}
