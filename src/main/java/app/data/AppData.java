/*
 * Holds the user and server configuration as process-wide statics, and derives the invite VIP
 * month count from the server configuration.
 */
package app.data;

import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.bean.User;

/**
 * 全局变量
 */
public class AppData {
    public static String userId;
    public static User user;
    public static ServerConfig serverConfig;

    public static int getInviteVipMonth() {
        // A missing config or a negative month value both fall back to 2 months.
        if (serverConfig == null || (serverConfig != null && serverConfig.getInviteVipMonth() < 0)) {
            return 2;
        }
        return serverConfig.getInviteVipMonth();
    }
}
