package androidx.databinding;

/**
 * The root mapper DataBindingUtil looks up by name (written by the data binding compiler in a
 * Gradle build): it hands on to the app's layout table.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.base.databinding.AppDataBinderMapper());
    }
}
