/*
 * Immutable record of an app Context; UploadController builds one from its context.
 */
package measurement;

import android.content.Context;

public record AppContextHolder(Context context) {
}
