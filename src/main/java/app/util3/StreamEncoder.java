package app.util3;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import ads.init.AdInitHolder;
import ads.init.AdInitializer;
import ads.init.ResultCallback;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import provider.DeviceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * What holder must be depends on the method used: AdInitializer for onResult, HashMap for
 * getFloatValue, ArrayPool for encode. Any other type gives a ClassCastException.
 */
public final class StreamEncoder implements Encoder, ResultCallback {
    public Object holder;

    public StreamEncoder(Object holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(boolean success, DeviceProvider result) {
        try {
            // Only a non-empty id replaces namespaceKey; otherwise the previous value stays.
            if (success && result != null) {
                String namespace = result.getId();
                if (!TextUtils.isEmpty(namespace)) {
                    AdInitializer.namespaceKey = namespace;
                }
            }

            // Counting down lets a thread waiting on the latch resume.
            CountDownLatch latch = AdInitHolder.instance.latch;
            if (latch != null) {
                latch.countDown();
            }
        } catch (Throwable e) {
        } finally {
            // This runs in finally, so the id is stored and result released even if the code above
            // threw. Keys starting with "KWE" are not stored.
            try {
                if (!TextUtils.isEmpty(AdInitializer.namespaceKey)
                        && !AdInitializer.namespaceKey.startsWith("KWE")) {
                    AdInitializer adInitializer = (AdInitializer)holder;
                    adInitializer.idStore.store(AdInitializer.namespaceKey);
                }
                if (result != null) {
                    result.release();
                }
            } catch (Throwable e) {
            }
        }
    }


    /**
     * Returns the first value stored for stream and streamName. Gives NaN when either key is
     * missing or the array is empty.
     */
    public final float getFloatValue(Object stream, String streamName) {
        if (!((HashMap) holder).containsKey(stream)) {
            return Float.NaN;
        }
        HashMap<String, float[]> floatStreams = (HashMap<String, float[]>) ((HashMap) holder).get(stream);
        if (!floatStreams.containsKey(streamName)) {
            return Float.NaN;
        }
        float[] values = floatStreams.get(streamName);
        if (values.length > 0) {
            return values[0];
        }
        return Float.NaN;
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        InputStream is = (InputStream) obj;
        // A 64 KiB buffer is borrowed from the pool, and finally always returns it.
        byte[] data = ((ArrayPool) holder).get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // The input stream is not closed here.
            while ((read = is.read(data)) != -1) {
                os.write(data, 0, read);
            }
            // Closing inside try lets a failed flush on close count as failure. The close in
            // finally then repeats it.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            ((ArrayPool) holder).put(data);
        }
        return success;
    }

    public StreamEncoder() {
        this.holder = new HashMap();
    }

    /**
     * Get system property for the key.
     *
     * @param key property name
     * @return value, or an empty string if it cannot be read
     */
    public static String getSystemProperty(String key) {
        String value = null;
        try {
            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            // Calls SystemProperties.get(key, "") through reflection. Any failure or null result
            // gives an empty string.
            value = (String) c.getMethod("get", new Class<?>[]{String.class, String.class}).invoke(c, key, "");
        } catch (Exception e) {
        }
        return value != null ? value : "";
    }

}
