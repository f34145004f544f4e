package fly.component.imagepicker.data;

/**
 * Whether one picture or several may be picked.
 */
public enum ImagePickType {
    SINGLE, MULTI
}
