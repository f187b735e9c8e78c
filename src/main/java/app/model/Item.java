package app.model;

/**
 * An entry shown as an image with its name: a banner (image only), top icon, top store,
 * category, store or utility.
 */
public class Item {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
