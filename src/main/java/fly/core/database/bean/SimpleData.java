package fly.core.database.bean;

/**
 * One row of a plain text list: its text is what the list shows.
 */
public class SimpleData {

    public String text;

    public SimpleData(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
