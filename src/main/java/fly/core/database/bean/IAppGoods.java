/*
 * Read-only view of AppGoods fields; url has no getter here.
 */
package fly.core.database.bean;

/**
 * @Title: IAppGoods
 * @Package fly.core.database.bean
 */
public interface IAppGoods {
    String getAppSimple();
    String getGoodsId();
    String getKey();
    int getShowToast();
    String getValue();
}
