package types.model;

/**
 * 简单类型且是交叠类型
 */
public interface IntersectionMarker extends SimpleTypeMarker {
}
