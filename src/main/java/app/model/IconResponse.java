/*
 * The topicon endpoint's answer, which Gson parses into a list of Item.
 */
package app.model;

public class IconResponse extends ApiResponse<Item> {
}
