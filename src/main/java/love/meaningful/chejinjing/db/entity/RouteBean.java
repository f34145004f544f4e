/*
 * Represents a user's route (direction code, collect flag, state, title, ordered MyPoi points,
 * cached display text and a JSON ext string) and is parcelable with the points nested as a typed
 * list. generateRouteText and getWayPointsText build " -> " joined title strings and shorten long
 * lists. Both rename a start or end point titled "我的位置" to "我的历史位置" on the shared MyPoi objects,
 * so calling either one changes the points. getRouteText fills the cached routeText lazily through
 * setRouteText. getRouteExtBean turns ext into a RouteExt and never returns null.
 */
package love.meaningful.chejinjing.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import app.data.AppData;

import java.util.List;

import love.meaningful.chejinjing.bean.DirectionType;
import love.meaningful.chejinjing.bean.RouteExt;
import love.meaningful.impl.utils.MyLog;

public class RouteBean implements Parcelable {
    public int _id;
    public String userId;
    public int serverId;
    public String routeId;
    public int collect;
    public int position;
    // 导航类型
    public int direction;
    public int times;
    public long millis;
    public int state;
    // 路径规划标题
    public String title;
    public List<MyPoi> points;
    public String routeText;
    public String ext;

    /**
     * Like MyPoi, it takes userId from AppData.user, which must already be set, and uses the
     * current time for millis.
     */
    public RouteBean() {
        this.userId = AppData.user.getUserId();
        this.millis = System.currentTimeMillis();
    }

    /**
     * Returns null when points is null and an empty string for an empty list. A single point gives
     * just its title, with no renaming because the rename needs at least two points.
     */
    public String generateRouteText() {
        if (this.points == null) return null;

        StringBuilder builder = new StringBuilder();
        int size = this.points.size();

        // 将起点（否则终点）的“我的位置”名称修改为“我的历史位置”
        if (size > 1) {
            // Only one endpoint is renamed: if the start point matches, the end point is left
            // alone even when it also reads "我的位置". The new title persists on the MyPoi, so later
            // reads and parcels see it.
            if ("我的位置".equals(this.points.get(0).getTitle())) {
                this.points.get(0).setTitle("我的历史位置");
            } else if ("我的位置".equals(this.points.get(size - 1).getTitle())) {
                this.points.get(size - 1).setTitle("我的历史位置");
            }
        }

        // The short form needs more than five points with the second and second-to-last titles
        // both starting with "途经点". For example, A, 途经点1..途经点5, B gives "A -> 途经点1 -> 途经点2 ->  ...
        // -> 途经点5 -> B", leaving out the middle waypoints.
        boolean isMore = size > 5 && this.points.get(1).getTitle().startsWith("途经点")
                && this.points.get(size - 2).getTitle().startsWith("途经点");

        if (isMore) {
            builder.append(this.points.get(0).getTitle()).append(" -> ")
                    .append(this.points.get(1).getTitle()).append(" -> ")
                    .append(this.points.get(2).getTitle()).append(" -> ")
                    .append(" ... ")
                    .append(" -> ").append(this.points.get(size - 2).getTitle())
                    .append(" -> ").append(this.points.get(size - 1).getTitle());
        } else {
            // Otherwise every title is joined in order, e.g. three points A, B, C give "A -> B ->
            // C".
            for (int i = 0; i < size; i++) {
                MyPoi poi = this.points.get(i);
                if (i > 0) {
                    builder.append(" -> ");
                }
                builder.append(poi.getTitle());
            }
        }

        return builder.toString();
    }

    public int getCollect() {
        return collect;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Maps direction to the first DirectionType with the same code, falling back to UNKNOWN; it is
     * kept out of JSON so only the integer is serialized.
     */
    @JSONField(serialize = false)
    public DirectionType getDirectionType() {
        DirectionType[] values = DirectionType.values();
        for (DirectionType directionType : values) {
            if (directionType.type == direction) {
                return directionType;
            }
        }
        return DirectionType.UNKNOWN;
    }

    /**
     * Returns the last point's title, or "" when there are no points, so callers never see null
     * from an empty route.
     */
    public String getEndText() {
        if (this.points != null && this.points.size() > 0) {
            return this.points.get(this.points.size() - 1).getTitle();
        }
        return "";
    }

    public String getExt() {
        return ext;
    }

    public long getMillis() {
        return millis;
    }

    public List<MyPoi> getPoints() {
        return points;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Always returns a RouteExt: a fresh default when ext is empty, when parsing yields null, or
     * when parsing throws. In the last case the exception is logged and not passed on.
     */
    @JSONField(serialize = false)
    public RouteExt getRouteExtBean() {
        if (!TextUtils.isEmpty(ext)) {
            try {
                RouteExt routeExt = JSON.parseObject(ext, RouteExt.class);
                if (routeExt == null) {
                    routeExt = new RouteExt();
                }
                return routeExt;
            } catch (Exception e) {
                MyLog.printError(e);
            }
        }
        return new RouteExt();
    }

    public String getRouteId() {
        return routeId;
    }

    /**
     * Builds the text only while the cache is null or empty. Because generateRouteText renames
     * "我的位置" endpoints, the first read can change point titles, and a route whose text comes out
     * null or empty is rebuilt on every call.
     */
    @JSONField(serialize = false)
    public String getRouteText() {
        if (TextUtils.isEmpty(routeText)) {
            setRouteText();
        }
        return routeText;
    }

    public int getServerId() {
        return serverId;
    }

    /**
     * Returns the first point's title, or "" when points is null or empty.
     */
    public String getStartText() {
        if (this.points != null && this.points.size() > 0) {
            return this.points.get(0).getTitle();
        }
        return "";
    }

    public int getState() {
        return state;
    }

    public int getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Describes only the points between start and end. A route with exactly two points gives "",
     * and the long form keeps the same threshold as generateRouteText, e.g. "途经点1 -> 途经点2 ->  ...
     * -> 途经点5".
     */
    public String getWayPointsText() {
        if (this.points == null) return null;

        StringBuilder builder = new StringBuilder();
        int size = this.points.size();

        // 将起点（否则终点）的“我的位置”名称修改为“我的历史位置”
        if (size > 1) {
            if ("我的位置".equals(this.points.get(0).getTitle())) {
                this.points.get(0).setTitle("我的历史位置");
            } else if ("我的位置".equals(this.points.get(size - 1).getTitle())) {
                this.points.get(size - 1).setTitle("我的历史位置");
            }
        } else {
            // With fewer than two points there are no waypoints, so it returns null before any
            // renaming.
            return null;
        }

        boolean isMore = size > 5 && this.points.get(1).getTitle().startsWith("途经点")
                && this.points.get(size - 2).getTitle().startsWith("途经点");

        if (isMore) {
            builder.append(this.points.get(1).getTitle()).append(" -> ")
                    .append(this.points.get(2).getTitle()).append(" -> ")
                    .append(" ... ")
                    .append(" -> ").append(this.points.get(size - 2).getTitle());
        } else {
            // Starts at index 1 and stops before size - 1 so the start and end points are left
            // out; the separator is added only from the second waypoint onward.
            for (int i = 1; i < size - 1; i++) {
                MyPoi poi = this.points.get(i);
                if (i > 1) {
                    builder.append(" -> ");
                }
                builder.append(poi.getTitle());
            }
        }

        return builder.toString();
    }

    public int get_id() {
        return _id;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDirectionType(DirectionType directionType) {
        this.direction = directionType.type;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    /**
     * Stores the caller's list by reference and leaves routeText as it was, so call setRouteText
     * afterwards for getRouteText to reflect the new points.
     */
    public void setPoints(List<MyPoi> points) {
        this.points = points;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * Recomputes the cached text from the current points, which also applies the endpoint
     * renaming.
     */
    public void setRouteText() {
        this.routeText = generateRouteText();
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "RouteBean{" +
                "_id=" + _id +
                ", userId='" + userId + '\'' +
                ", serverId=" + serverId +
                ", routeId='" + routeId + '\'' +
                ", collect=" + collect +
                ", position=" + position +
                ", direction=" + direction +
                ", times=" + times +
                ", millis=" + millis +
                ", state=" + state +
                ", title='" + title + '\'' +
                ", points=" + points +
                ", routeText='" + routeText + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Points are written through each MyPoi's own writeToParcel; the overall order must match the
     * RouteBean(Parcel) constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeString(this.userId);
        dest.writeInt(this.serverId);
        dest.writeString(this.routeId);
        dest.writeInt(this.collect);
        dest.writeInt(this.position);
        dest.writeInt(this.direction);
        dest.writeInt(this.times);
        dest.writeLong(this.millis);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeTypedList(this.points);
        dest.writeString(this.routeText);
        dest.writeString(this.ext);
    }

    /**
     * Reads fields in the order writeToParcel wrote them and does not consult AppData, so userId
     * comes from the parcel.
     */
    public RouteBean(Parcel in) {
        this._id = in.readInt();
        this.userId = in.readString();
        this.serverId = in.readInt();
        this.routeId = in.readString();
        this.collect = in.readInt();
        this.position = in.readInt();
        this.direction = in.readInt();
        this.times = in.readInt();
        this.millis = in.readLong();
        this.state = in.readInt();
        this.title = in.readString();
        // Rebuilds the points with MyPoi.CREATOR; a list written as null comes back as null rather
        // than as an empty list.
        this.points = in.createTypedArrayList(MyPoi.CREATOR);
        this.routeText = in.readString();
        this.ext = in.readString();
    }

    public static final Creator<RouteBean> CREATOR = new Creator<RouteBean>() {
        @Override
        public RouteBean createFromParcel(Parcel source) {
            return new RouteBean(source);
        }

        @Override
        public RouteBean[] newArray(int size) {
            return new RouteBean[size];
        }
    };
}
