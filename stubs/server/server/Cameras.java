/*
 * Stands in for the app's own server (stubs/server): the camera data, versioned by millis so a
 * client gets only the changes since its own version, and the reviews and tags per camera.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import server.AppServer.Call;
import server.AppServer.Refused;

public class Cameras {
    /** action of a camera row as the app applies it: 0 insert or update, 2 delete and insert again, -1 delete. */
    static final int DELETED = -1;
    static final Comparator<JSONObject> NEWEST = Comparator.comparingLong((JSONObject tag) -> tag.getLongValue("createUts"))
            .thenComparingInt(tag -> tag.getIntValue("id")).reversed();

    final AppServer server;
    /** Cameras by their content (the external id), each with its action and the version ("millis") of its last change. */
    public final Map<String, JSONObject> cameras = new LinkedHashMap<>();
    public final List<JSONObject> tags = new ArrayList<>();
    int lastTagId;

    Cameras(AppServer server) throws IOException {
        this.server = server;
        // The same cameras the app ships (res/raw/cameras.json) at that file's version, then the seed's later changes.
        JSONObject shipped = JSON.parseObject(Files.readString(Paths.get(server.seed.getString("camerasFile"))));
        for (Object camera : shipped.getJSONArray("data")) {
            change((JSONObject) camera, 0, shipped.getLongValue("millis"));
        }
        long now = System.currentTimeMillis();
        server.seed.getJSONArray("cameraChanges").stream().map(JSONObject.class::cast)
                .sorted(Comparator.comparingInt((JSONObject change) -> change.getIntValue("daysAgo")).reversed())
                .forEach(change -> change(change.getJSONObject("camera"), change.getIntValue("action"),
                        now - change.getIntValue("daysAgo") * AppServer.DAY));
        server.on("cameras_data.php", AppServer.DES_ANSWER, this::changesSince);
        server.on("cameras_latest.php", AppServer.PLAIN, call -> addedWithin(server.seed.getJSONObject("config").getIntValue("dayCameraLastest")));
        server.on("cameras_new.php", AppServer.DES_ANSWER, call -> addedWithin(server.seed.getJSONObject("config").getIntValue("dayNumShowNew")));
        server.on("camera_tag_set_insert.php", AppServer.DES_REQUEST, this::insertTag);
        server.on("camera_tag_review_delete.php", AppServer.DES_REQUEST, this::deleteReview);
        server.on("camera_data_detail.php", AppServer.DES_REQUEST, this::detail);
        server.on("camera_tag_data_list.php", AppServer.DES_BOTH, this::tagList);
        server.on("camera_review_msg_list_select.php", AppServer.DES_REQUEST, this::reviewMessages);
    }

    /** Applies one change to a camera and stamps it with its version. */
    public void change(JSONObject camera, int action, long millis) {
        JSONObject row = cameras.get(camera.getString("content"));
        if (row == null || action == 2) {
            row = new JSONObject();
            row.put("createMillis", millis);
            cameras.put(camera.getString("content"), row);
        }
        row.putAll(camera);
        row.put("action", action);
        row.put("millis", millis);
    }

    Stream<JSONObject> live() {
        return cameras.values().stream().filter(camera -> camera.getIntValue("action") != DELETED);
    }

    /** The changes since the client's version; code 1 when there are none. The envelope's millis is the newest version. */
    Object changesSince(Call call) throws Refused {
        long since = call.number("millis");
        call.millis = cameras.values().stream().mapToLong(camera -> camera.getLongValue("millis")).max().orElse(0);
        List<JSONObject> changes = cameras.values().stream().filter(camera -> camera.getLongValue("millis") > since)
                .sorted(Comparator.comparingLong(camera -> camera.getLongValue("millis"))).toList();
        if (changes.isEmpty()) {
            throw new Refused(1, "摄像头数据没有变化");
        }
        return changes;
    }

    Object addedWithin(int days) {
        long from = System.currentTimeMillis() - days * AppServer.DAY;
        return live().filter(camera -> camera.getLongValue("createMillis") >= from)
                .sorted(Comparator.comparingLong((JSONObject camera) -> camera.getLongValue("createMillis")).reversed()).toList();
    }

    /** The app names a camera by the number in its content, "/content/?<cameraId>.html". */
    JSONObject camera(Call call) throws Refused {
        JSONObject camera = cameras.get("/content/?" + call.text("cameraId") + ".html");
        if (camera == null || camera.getIntValue("action") == DELETED) {
            throw new Refused(1, "摄像头不存在");
        }
        return camera;
    }

    Stream<JSONObject> tagsOf(Call call) {
        return tags.stream().filter(tag -> tag.getString("cameraId").equals(call.text("cameraId")));
    }

    /** A tag ("was I photographed": action <0 yes, >0 no), a review or a reply (quote) on a camera. */
    Object insertTag(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "id");
        camera(call);
        if (call.integer("action") == 0 && call.text("append") == null) {
            throw new Refused(1, "请输入内容");
        }
        JSONObject tag = new JSONObject();
        tag.put("id", String.valueOf(++lastTagId));
        tag.put("userId", user.getString("userId"));
        tag.put("cameraId", call.integer("cameraId"));
        tag.put("createUts", call.millis / 1000);
        tag.put("aValid", 1);
        for (String key : new String[]{"action", "direction", "append", "type", "third", "quote"}) {
            tag.put(key, call.params.get(key));
        }
        // The app sends the quoted reviewer's userId as quoteUserName (ReviewDialog's replyId).
        tag.put("quoteUserName", call.text("quoteUserName"));
        tag.put("quoteUserId", call.text("quoteUserName"));
        tags.add(tag);
        call.msg = "发布成功";
        JSONObject data = new JSONObject();
        data.put("id", tag.getString("id"));
        return data;
    }

    Object deleteReview(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        if (!tags.removeIf(tag -> tag.getString("id").equals(call.text("id")) && tag.getString("userId").equals(user.getString("userId")))) {
            throw new Refused(1, "评论不存在");
        }
        return null;
    }

    /** Counts of users who tagged "not photographed" (countOk) and "photographed" (countNo), and my own tags. */
    void counts(Call call, JSONObject answer, String userId) {
        answer.put("countOk", tagsOf(call).filter(tag -> tag.getIntValue("action") > 0).map(tag -> tag.getString("userId")).distinct().count());
        answer.put("countNo", tagsOf(call).filter(tag -> tag.getIntValue("action") < 0).map(tag -> tag.getString("userId")).distinct().count());
        answer.put("myAction", tagsOf(call).filter(tag -> tag.getIntValue("action") != 0 && userId.equals(tag.getString("userId"))).toList());
        answer.put("millis", call.millis);
    }

    Stream<JSONObject> reviewsOf(Call call) {
        return tagsOf(call).filter(tag -> tag.getString("append") != null && tag.getIntValue("aValid") == 1).sorted(NEWEST);
    }

    /** Images and counts, and a page of reviews older than lastReviewUts; onlyReviews=1 asks for the page alone. */
    Object detail(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "id");
        JSONObject camera = camera(call);
        long before = call.number("lastReviewUts");
        JSONObject answer = new JSONObject();
        answer.put("listReviews", reviewsOf(call).filter(tag -> before <= 0 || tag.getLongValue("createUts") < before).limit(AppServer.PAGE).toList());
        if (call.integer("onlyReviews") == 0) {
            JSONObject dataCamera = new JSONObject();
            dataCamera.put("createMillis", camera.getLongValue("createMillis"));
            dataCamera.put("imgUrls", camera.getString("imgUrls"));
            answer.put("dataCamera", dataCamera);
            counts(call, answer, user.getString("userId"));
        }
        return answer;
    }

    Object tagList(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "id");
        camera(call);
        JSONObject answer = new JSONObject();
        answer.put("listDanMu", reviewsOf(call).limit(50).toList());
        counts(call, answer, user.getString("userId"));
        return answer;
    }

    /** Replies to my reviews, newest first, newer than minCreateUts and (for paging) older than lastCreateUts. */
    Object reviewMessages(Call call) throws Refused {
        String userId = server.accounts.user(call, "id").getString("userId");
        long after = call.number("minCreateUts");
        long before = call.number("lastCreateUts");
        List<JSONObject> messages = tags.stream().filter(tag -> userId.equals(tag.getString("quoteUserId"))
                && !userId.equals(tag.getString("userId")) && tag.getIntValue("aValid") == 1
                && tag.getLongValue("createUts") > after).sorted(NEWEST).toList();
        JSONObject answer = new JSONObject();
        answer.put("number", messages.size());
        if (call.integer("onlyCount") != 1) {
            List<JSONObject> page = messages.stream().filter(tag -> before <= 0 || tag.getLongValue("createUts") < before)
                    .limit(AppServer.PAGE).toList();
            answer.put("reviewList", page);
            answer.put("cameraList", page.stream().map(tag -> tag.getIntValue("cameraId")).distinct().map(cameraId -> {
                JSONObject camera = cameras.get("/content/?" + cameraId + ".html");
                JSONObject info = new JSONObject();
                info.put("cameraId", cameraId);
                for (String key : new String[]{"name", "type", "text"}) {
                    info.put(key, camera.get(key));
                }
                return info;
            }).toList());
        }
        return answer;
    }
}
