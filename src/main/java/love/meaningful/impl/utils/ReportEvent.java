/*
 * Forwards analytics events to MobclickAgent with the application context, and drops every event
 * while MyLog.isDebug is true so debug runs send nothing. The three methods differ only in
 * payload: an id alone, an id with a label, or an id with a map of attributes.
 */
package love.meaningful.impl.utils;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import love.meaningful.impl.BaseApplication;

/**
 * 统计报表
 *
 */
public class ReportEvent {
    /**
     * 点对点事件
     */
    public static void onEvent(String id){
        if (MyLog.isDebug){
            return;
        }
        MobclickAgent.onEvent(BaseApplication.getInstance(), id);
    }

    /**
     * 传递自定义事件参数
     */
    public static  void  onEventObject(String id, Map<String, Object> map){
        if (MyLog.isDebug){
            return;
        }
        MobclickAgent.onEventObject(BaseApplication.getInstance(),id,map);
    }

    /**
     * 点对点事件
     */
    public static void onEvent(String id, String label) {
        if (MyLog.isDebug){
            return;
        }
        MobclickAgent.onEvent(BaseApplication.getInstance(), id, label);
    }


}
