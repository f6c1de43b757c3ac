package types.model;

/**
 * Marker of the type attributes: captured, flexible and subtype markers extend it.
 */
public interface TypeAttributeMarker {
}
