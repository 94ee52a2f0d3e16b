// Stand-in for android-gif-drawable's GifDrawable: its decoder is native code that can't load
// under Robolectric, so this decodes the file's first frame with Android's own decoder.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(AssetFileDescriptor descriptor) throws IOException {
        super(null, decode(descriptor));
    }

    private static Bitmap decode(AssetFileDescriptor descriptor) throws IOException {
        try (InputStream in = descriptor.createInputStream()) {
            // Any image BitmapFactory reads passes here; the library's own decoder accepts GIF
            // data only.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            return bitmap;
        }
    }
}
