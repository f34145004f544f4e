package love.meaningful.chejinjing.bean;

/**
 * A small result: the id the server gave a new row, or a count with a state flag (the
 * pay_route_dl_count event).
 */
public class DataBasic {
    public String id;
    public int count;
    public boolean state;

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public boolean isState() {
        return state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
