/*
 * Turns the shared camera list held in cameraResponse into AMap markers, picking an icon for each
 * camera from its type, name and content and from a few static display flags. addMarkers puts
 * every camera through a chain of checks that either skips it or picks one of nine icons. When
 * peak mode is on, it hands off entirely to addPeakMarkers, which keeps only a narrower subset.
 * Both methods use isMultiDirectionName to tell multi-direction cameras apart. The static fields
 * are shared by every instance and must be filled before markers are added; each added marker is
 * appended to markers and carries its LocationCamera as its object.
 */
package love.meaningful.chejinjing.viewmodel;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.houapps.jin.jing.R;

import java.util.ArrayList;
import java.util.HashSet;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RspCamera;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.utils.PreferenceUtil;

public class BaseMapViewModel extends BaseAppViewModel {

    /**
     * Shared by all instances; addMarkers and addPeakMarkers read its data list, so it must hold
     * the loaded cameras before either is called.
     */
    public static RspCamera cameraResponse = new RspCamera();

    /**
     * Content values that give a camera the share icon in addMarkers; checked after the type-66,
     * outer-area and type-11 branches, so it never overrides those.
     */
    public static HashSet<String> specialContents = new HashSet<>();

    /**
     * Read only by getVisibleTypes, where it adds type 6 to the result unless exclusiveMode is
     * set.
     */
    public static boolean includeType6 = false;

    /**
     * Read only by getVisibleTypes, where it adds type 11 to the result unless exclusiveMode is
     * set.
     */
    public static boolean includeType11 = false;

    /**
     * When true, getVisibleTypes returns just types 5 and 11 and ignores both include flags.
     */
    public static boolean exclusiveMode = false;

    /**
     * Every marker added by addMarkers or addPeakMarkers is appended here; nothing in this class
     * removes entries.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Builds the set of camera types to show: 1 to 5 and 7 always, plus 6 and 11 according to
     * their flags. For example, includeType6 false and includeType11 true gives {1, 2, 3, 4, 5, 7,
     * 11}. Each call returns a new array.
     */
    public static int[] getVisibleTypes() {
        boolean includeType6 = BaseMapViewModel.includeType6;
        boolean includeType11 = BaseMapViewModel.includeType11;
        // Checked first, so it wins over both include flags.
        if (exclusiveMode) {
            return new int[] {5, 11};
        }
        if (includeType6) {
            if (includeType11) {
                return new int[] {1, 2, 3, 4, 5, 6, 7, 11};
            } else {
                return new int[] {1, 2, 3, 4, 5, 6, 7};
            }
        } else {
            if (includeType11) {
                return new int[] {1, 2, 3, 4, 5, 7, 11};
            } else {
                return new int[] {1, 2, 3, 4, 5, 7};
            }
        }
    }

    /**
     * Adds one marker per camera unless a filter hides it; showWai controls outer-area cameras and
     * showType11 controls type 11. Icons are chosen in a fixed order: type 66, then outer area,
     * then type 11, then specialContents, then a multi-direction name, then the plain type.
     */
    public void addMarkers(AMap aMap, boolean showWai, boolean showType11, boolean peakMode) {
        // Peak mode ignores both show flags and uses the separate, narrower selection.
        if (peakMode) {
            addPeakMarkers(aMap);
            return;
        }

        // The size is read once, and the loop indexes the same list by position.
        int size = cameraResponse.getData().size();

        // Every icon is decoded from resources on each call, before the loop, and then reused for
        // all cameras.
        final BitmapDescriptor iconCamera = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_single));

        final BitmapDescriptor iconCameraRough = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_single_rough));

        final BitmapDescriptor iconCamera2 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_double4));

        final BitmapDescriptor iconCamera4 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_peak3));

        final BitmapDescriptor iconCameraWai = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_wai));

        final BitmapDescriptor iconCameraShare = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_latest));

        final BitmapDescriptor iconCameraGray = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_gray));

        final BitmapDescriptor iconCameraXiadao2 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_double_high));

        final BitmapDescriptor iconCameraXiadao1 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_single_high));

        // The outer-area rule comes from preferences: a name tag that falls back to a built-in
        // literal when the stored value is empty, and a type number that defaults to 6.
        String waiTag = PreferenceUtil.getString("config_tag_wai");
        if (TextUtils.isEmpty(waiTag)) {
            waiTag = "六环外";
        }
        int waiType = PreferenceUtil.getInt("config_type_wai", 6);

        for (int i = 0; i < size; i ++) {
            LocationCamera camera = cameraResponse.getData().get(i);
            int type = camera.getType();
            LatLng latLng = new LatLng(camera.getLat(), camera.getLng());
            BitmapDescriptor iconDescriptor;
            // Type 66 always gets the gray icon whatever the show flags say. An empty text is
            // filled with a fixed default so the snippet is never blank; this writes into the
            // shared camera object.
            if (type == 66) {
                iconDescriptor = iconCameraGray;
                if (TextUtils.isEmpty(camera.getText())) {
                    camera.setText("#大部分车友说不拍了#");
                }
            } else {
                // A positive waiType matches by type, so with the default of 6, type-6 cameras are
                // skipped when showWai is false. Only a waiType of 0 switches to matching waiTag
                // in the name, so a negative value turns off outer-area handling.
                if (waiType > 0 && type == waiType) {
                    if (showWai) {
                        iconDescriptor = iconCameraWai;
                    } else {
                        continue;
                    }
                } else if (waiType == 0 && camera.getName().contains(waiTag)) {
                    if (showWai) {
                        iconDescriptor = iconCameraWai;
                    } else {
                        continue;
                    }
                } else {
                    if (type == 11) {
                        if (showType11) {
                            iconDescriptor = iconCamera4;
                        } else {
                            continue;
                        }
                    } else {
                        // Matches on the camera's content field, not its name.
                        if (specialContents.contains(camera.getContent())) {
                            iconDescriptor = iconCameraShare;
                        } else {
                            // A multi-direction type-5 camera gets the double high icon, and other
                            // multi-direction types get the double icon. For example, a type-5
                            // camera whose name contains 双向 gets iconCameraXiadao2.
                            if (isMultiDirectionName(camera.getName())) {
                                if (type == 5) {
                                    iconDescriptor = iconCameraXiadao2;
                                } else {
                                    iconDescriptor = iconCamera2;
                                }
                            } else {
                                if (type == 1) {
                                    iconDescriptor = iconCameraRough;
                                } else if (type == 5) {
                                    iconDescriptor = iconCameraXiadao1;
                                } else {
                                    iconDescriptor = iconCamera;
                                }
                            }
                        }
                    }
                }
            }

            // Title and snippet come from the camera's name and text; the camera is stored on the
            // marker so a tap can read it back.
            Marker marker = aMap.addMarker(
                    new MarkerOptions()
                            .icon(iconDescriptor)
                            .position(latLng)
                            .title(camera.getName())
                            .snippet(camera.getText())
            );
            marker.setObject(camera);
            markers.add(marker);
        }
    }

    /**
     * Shows only type 11, type 5 and cameras whose name contains the fixed literal checked below;
     * everything else gets no marker. Type 11 and the name-matched cameras share the peak icon,
     * while type 5 uses the single or double high icon depending on direction.
     */
    public final void addPeakMarkers(AMap aMap) {
        int size = cameraResponse.getData().size();

        final BitmapDescriptor iconCamera4 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_peak3));

        final BitmapDescriptor iconCameraXiadao2 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_double_high));

        final BitmapDescriptor iconCameraXiadao1 = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.icon_camera_single_high));

        for (int i = 0; i < size; i ++) {
            LocationCamera camera = cameraResponse.getData().get(i);
            int type = camera.getType();
            LatLng latLng = new LatLng(camera.getLat(), camera.getLng());
            BitmapDescriptor iconDescriptor = null;
            if (type == 11) {
                iconDescriptor = iconCamera4;
            } else if (type == 5) {
                if (isMultiDirectionName(camera.getName())) {
                    iconDescriptor = iconCameraXiadao2;
                } else {
                    iconDescriptor = iconCameraXiadao1;
                }
            }
            // The name check runs only when the type gave no icon, so a type-5 camera keeps its
            // high icon even if its name also matches.
            if (iconDescriptor == null && camera.getName().contains("高峰期")) {
                iconDescriptor = iconCamera4;
            }
            if (iconDescriptor != null) {
                Marker marker = aMap.addMarker(
                        new MarkerOptions()
                                .icon(iconDescriptor)
                                .position(latLng)
                                .title(camera.getName())
                                .snippet(camera.getText())
                );
                marker.setObject(camera);
                markers.add(marker);
            }
        }
    }

    // Counts the travel directions named after the first space; two or more means multi-directional.
    public final boolean isMultiDirectionText(String name) {
        // Because the test is indexOf > 0, a name that starts with a space or has no space counts
        // as single-direction.
        int indexOf = name.indexOf(" ");
        boolean multiDirection = false;
        if (indexOf > 0) {
            // Only the text after the first space is searched, and each direction phrase counts
            // once however often it appears. For example, "X 东向西西向东" counts 2 and returns true,
            // while "X 东向西" counts 1.
            String directions = name.substring(indexOf).trim();
            int directionCount = 0;
            if (directions.contains("东向西")) {
                directionCount++;
            }
            if (directions.contains("西向东")) {
                directionCount++;
            }
            if (directions.contains("南向北")) {
                directionCount++;
            }
            if (directions.contains("北向南")) {
                directionCount++;
            }
            if (directionCount >= 2) {
                multiDirection = true;
            }
        }
        return multiDirection;
    }

    /**
     * True when the name contains any of three fixed direction phrases; otherwise it falls back to
     * counting directions after the first space. The checks short-circuit from left to right.
     */
    public final boolean isMultiDirectionName(String name) {
        return name.contains("双向") || name.contains("四个方向") || name.contains("四方向") || isMultiDirectionText(name);
    }
}
