/*
 * The constructor adds only the app's mapper; MergedDataBinderMapper then also takes in the
 * mappers that one lists as dependencies.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it merges this app's mapper with its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hbs.com.timetablescreen.DataBinderMapperImpl());
  }
}
