/*
 * Holds a single boolean, read through isReviewing() and written through setReviewing().
 */
package love.meaningful.chejinjing.bean;

public class RspStoreReview {

    public boolean isReviewing;

    public boolean isReviewing() {
        return isReviewing;
    }

    public void setReviewing(boolean reviewing) {
        isReviewing = reviewing;
    }
}
