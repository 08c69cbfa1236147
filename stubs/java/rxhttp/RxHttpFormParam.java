/* Stand-in for RxHttp's generated RxHttpFormParam (not served): a form request; url-encoded, or multipart
   (multipart/form-data) once files are added. */
package rxhttp;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    RxHttpFormParam(String method, String url) {
        super(method, url);
    }

    public RxHttpFormParam addAll(Map<String, ?> params) {
        fields.putAll(params);
        return this;
    }

    /** Adds each file as a part named key. */
    public RxHttpFormParam addFiles(String key, List<? extends File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                fileKeys.add(key);
                files.add(file);
            }
        }
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Each file part goes out as application/octet-stream in this stub, whereas RxHttp
            // picks a part's media type from the file name.
            multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(file, OCTET_STREAM));
        }
        return multipart.build();
    }
}
