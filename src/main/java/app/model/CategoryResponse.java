/*
 * The category endpoint's answer, which Gson parses into a list of Item.
 */
package app.model;

public class CategoryResponse extends ApiResponse<Item> {
}
