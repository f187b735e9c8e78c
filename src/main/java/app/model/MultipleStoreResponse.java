/*
 * The multiplestore answer, whose entries parse as Store, a type that adds nothing to Item.
 */
package app.model;

public class MultipleStoreResponse extends ApiResponse<MultipleStoreResponse.Store> {

    public static class Store extends Item {
    }
}
