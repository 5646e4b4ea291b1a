package androidx.databinding;

/** The app-level mapper that DataBindingUtil loads: joins the mappers of the app's modules. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanrelix.vip.DataBinderMapperImpl());
        addMapper(new com.lanrelix.common.DataBinderMapperImpl());
        addMapper(new com.lanrelix.live.DataBinderMapperImpl());
        addMapper(new com.dorvivia.logcat.DataBinderMapperImpl());
    }
}
