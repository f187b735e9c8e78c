/*
 * The utility endpoint's answer, which Gson parses into a list of Item.
 */
package app.model;

public class UtilityResponse extends ApiResponse<Item> {
}
