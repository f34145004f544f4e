/*
 * Stands in for the app's own server (stubs/server): the routes users save to the cloud (type 1,
 * drives type 0) and the routes an admin makes for a paid order (type 9).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import server.AppServer.Call;
import server.AppServer.Refused;

public class Routes {
    final AppServer server;
    public final List<JSONObject> rows = new ArrayList<>();
    int lastRowId;

    Routes(AppServer server) {
        this.server = server;
        server.on("routes_of_user_insert.php", AppServer.PLAIN, this::insert);
        server.on("routes_of_user_select.php", AppServer.PLAIN, this::selectSince);
        server.on("routes_of_user_update.php", AppServer.PLAIN, this::update);
        server.on("routes_of_user_delete.php", AppServer.PLAIN, call -> {
            if (delete(server.accounts.user(call, "userAutoId"), call.text("routeId")).isEmpty()) {
                throw new Refused(1, "路线不存在");
            }
            return null;
        });
        server.on("routes_of_user_delete_list.php", AppServer.PLAIN, call -> {
            JSONObject user = server.accounts.user(call, "userAutoId");
            return Arrays.stream(call.text("routeIds").split(",")).filter(routeId -> !delete(user, routeId).isEmpty()).toList();
        });
        server.on("routes_of_admin_insert.php", AppServer.PLAIN, this::adminInsert);
        server.on("admin_routes_of_user_select.php", AppServer.PLAIN, this::adminSelect);
    }

    public JSONObject row(JSONObject user, int type, JSONObject route, long millis) {
        JSONObject row = new JSONObject();
        row.put("id", ++lastRowId);
        row.put("userAutoId", user.getString("id"));
        row.put("userId", user.getString("userId"));
        row.put("type", type);
        row.put("route", route);
        row.put("title", route.getString("title"));
        row.put("createTime", millis);
        rows.add(row);
        return row;
    }

    /** Uploads a route; the same routeId uploaded again replaces the user's earlier copy. */
    Object insert(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        JSONObject route = call.params.getJSONObject("content");
        if (route == null) {
            throw new Refused(1, "路线为空");
        }
        int type = call.integer("type");
        JSONObject row = rows.stream().filter(found -> found.getString("userAutoId").equals(user.getString("id"))
                        && found.getIntValue("type") == type && route.getString("routeId") != null
                        && route.getString("routeId").equals(found.getJSONObject("route").getString("routeId")))
                .findFirst().orElse(null);
        if (row == null) {
            row = row(user, type, route, call.millis);
        } else {
            row.put("route", route);
            row.put("title", route.getString("title"));
            row.put("createTime", call.millis);
        }
        JSONObject data = new JSONObject();
        data.put("id", row.getString("id"));
        return data;
    }

    /** The user's routes of the type (and the routes made for them) stored after the client's millis. */
    Object selectSince(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        int type = call.integer("type");
        long since = call.number("millis");
        return rows.stream().filter(row -> row.getString("userAutoId").equals(user.getString("id"))
                        && (row.getIntValue("type") == type || row.getIntValue("type") == 9) && row.getLongValue("createTime") > since)
                .sorted(Comparator.comparingLong(row -> row.getLongValue("createTime"))).toList();
    }

    /** Order and title of a stored route; the secret is enc(userId + "_" + id). */
    Object update(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        String[] secret = server.openSecret(call.text("secret"));
        JSONObject row = rows.stream().filter(found -> found.getString("id").equals(call.text("id"))
                && found.getString("userAutoId").equals(user.getString("id"))).findFirst().orElse(null);
        if (row == null || !secret[0].equals(user.getString("userId")) || !secret[1].equals(call.text("id"))) {
            throw new Refused(-7, "路线不存在");
        }
        row.put("orderNum", call.integer("orderNum"));
        row.put("title", call.text("title"));
        row.getJSONObject("route").put("title", call.text("title"));
        return null;
    }

    List<JSONObject> delete(JSONObject user, String routeId) {
        List<JSONObject> deleted = rows.stream().filter(row -> row.getString("userAutoId").equals(user.getString("id"))
                && routeId.equals(row.getJSONObject("route").getString("routeId"))).toList();
        rows.removeAll(deleted);
        return deleted;
    }

    /** An admin hands a made route to the user; the user's oldest paid order waiting for one is done. */
    Object adminInsert(Call call) throws Refused {
        JSONObject admin = server.accounts.byId(call.text("adminAutoId"));
        server.checkAdmin(admin == null ? null : admin.getString("userId"), call.text("secret"));
        JSONObject user = server.accounts.byUserId(call);
        JSONObject route = call.params.getJSONObject("content");
        if (route == null) {
            throw new Refused(1, "路线为空");
        }
        row(user, call.integer("type"), route, call.millis).put("adminUts", call.millis / 1000);
        server.orders.routeMade(user, admin.getString("userId"));
        return null;
    }

    /** Admin view of the routes users saved, newest first, older than lastMillis for paging. */
    Object adminSelect(Call call) throws Refused {
        server.checkAdminId(call.text("userId"), call.text("encryptUserId"));
        long before = call.number("lastMillis");
        return rows.stream().filter(row -> row.getIntValue("type") == 1 && (before <= 0 || row.getLongValue("createTime") < before))
                .sorted(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createTime")).reversed())
                .limit(AppServer.PAGE).toList();
    }
}
