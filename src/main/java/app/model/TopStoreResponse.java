/*
 * The topstore answer, which NotificationActivity rebuilds from the cached JSON.
 */
package app.model;

public class TopStoreResponse extends ApiResponse<Item> {
}
