package types.model;

/**
 * Base marker of the type model: the simple, subtype and constructor markers extend it.
 */
public interface TypeBaseMarker {
}
