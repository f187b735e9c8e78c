/*
 * The banner endpoint's answer, which Gson parses into a list of Item.
 */
package app.model;

public class BannerResponse extends ApiResponse<Item> {
}
