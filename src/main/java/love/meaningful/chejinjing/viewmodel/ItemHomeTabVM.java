/*
 * View model that adds nothing to its base class's creation step.
 */
package love.meaningful.chejinjing.viewmodel;

import love.meaningful.impl.mvvm.BaseAppViewModel;

public class ItemHomeTabVM extends BaseAppViewModel {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
