/*
 * decodeFromURL runs download and then decode on a shared cached thread pool, and posts onComplete
 * or onError to the main looper; a null callback makes it drop the result. decode treats bytes
 * that open with the ZIP signature as a 1.x archive and inflates any other bytes as zlib into a
 * 2.x movie. An archive is read fully into memory, keyed by each entry's base name, and then goes
 * to movie.binary if present, else to movie.spec. Both forms find their images through
 * imageFromFiles. Any exception or OutOfMemoryError while downloading or decoding ends in onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;
import com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for SVGAPlayer's SVGAParser (the library is not on a registry): downloads an SVGA file in the background
 * and decodes what it can of it: the 2.x form (a zlib-compressed protobuf MovieEntity) and the 1.x form (a ZIP with
 * movie.spec JSON, or movie.binary, and PNG images). It reads the canvas size, frame rate and count, the PNG images
 * and each sprite's frames (opacity, layout, transform); vector shapes, masks and audio are not read. The result or
 * the failure is reported on the main thread.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Would receive the movie's audio files; audio is not decoded by this stand-in, so it is never called. */
    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here. The library's parser keeps the application context to reach its
     * cache directory.
     */
    public SVGAParser(Context context) {
    }

    /**
     * Every call downloads the whole file again without looking in any cache. The library first
     * checks its own cache, keyed by the URL, and decodes from there when the movie is already
     * stored.
     */
    public void decodeFromURL(final URL url, final ParseCompletion callback, final PlayCallback playCallback) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity;
            try {
                entity = decode(download(url));
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                entity = null;
            }
            final SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }

    private static byte[] download(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return readAll(in);
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return decodeZip(bytes);
        }
        return decodeMovie(inflate(bytes), new HashMap<>());
    }

    private static byte[] inflate(byte[] bytes) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length * 2);
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("incomplete zlib data");
            }
            out.write(buffer, 0, count);
        }
        inflater.end();
        return out.toByteArray();
    }

    private static SVGAVideoEntity decodeZip(byte[] bytes) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("..")) {
                    continue;
                }
                int slash = name.lastIndexOf('/');
                files.put(slash >= 0 ? name.substring(slash + 1) : name, readAll(zip));
            }
        }
        if (files.containsKey("movie.binary")) {
            return decodeMovie(files.get("movie.binary"), files);
        }
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("no movie description in the archive");
        }
        return decodeSpec(new JSONObject(new String(spec, StandardCharsets.UTF_8)), files);
    }

    /** The 1.x JSON description; images are the archive's PNG files named by the images map. */
    private static SVGAVideoEntity decodeSpec(JSONObject spec, Map<String, byte[]> files) throws Exception {
        JSONObject movie = spec.optJSONObject("movie");
        JSONObject viewBox = movie != null ? movie.optJSONObject("viewBox") : null;
        float width = viewBox != null ? (float) viewBox.optDouble("width", 0) : 0;
        float height = viewBox != null ? (float) viewBox.optDouble("height", 0) : 0;
        int fps = movie != null ? movie.optInt("fps", 20) : 20;
        int frames = movie != null ? movie.optInt("frames", 0) : 0;

        Map<String, Bitmap> images = new HashMap<>();
        JSONObject imageMap = spec.optJSONObject("images");
        if (imageMap != null) {
            Iterator<String> keys = imageMap.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Bitmap bitmap = imageFromFiles(imageMap.optString(key), key, files);
                if (bitmap != null) {
                    images.put(key, bitmap);
                }
            }
        }

        List<SVGAVideoSpriteEntity> sprites = new ArrayList<>();
        JSONArray spriteArray = spec.optJSONArray("sprites");
        if (spriteArray != null) {
            for (int i = 0; i < spriteArray.length(); i++) {
                JSONObject sprite = spriteArray.optJSONObject(i);
                if (sprite == null) {
                    continue;
                }
                List<SVGAVideoSpriteFrameEntity> spriteFrames = new ArrayList<>();
                JSONArray frameArray = sprite.optJSONArray("frames");
                if (frameArray != null) {
                    for (int j = 0; j < frameArray.length(); j++) {
                        JSONObject frame = frameArray.optJSONObject(j);
                        spriteFrames.add(frame != null ? frameFromJson(frame) : emptyFrame());
                    }
                }
                sprites.add(new SVGAVideoSpriteEntity(sprite.optString("imageKey", null), spriteFrames));
            }
        }
        return new SVGAVideoEntity(width, height, fps, frames, images, sprites);
    }

    private static SVGAVideoSpriteFrameEntity frameFromJson(JSONObject frame) {
        float alpha = (float) frame.optDouble("alpha", 0);
        RectF layout = new RectF();
        JSONObject layoutJson = frame.optJSONObject("layout");
        if (layoutJson != null) {
            float x = (float) layoutJson.optDouble("x", 0);
            float y = (float) layoutJson.optDouble("y", 0);
            layout.set(x, y, x + (float) layoutJson.optDouble("width", 0),
                    y + (float) layoutJson.optDouble("height", 0));
        }
        Matrix transform = new Matrix();
        JSONObject t = frame.optJSONObject("transform");
        if (t != null) {
            transform.setValues(new float[]{
                    (float) t.optDouble("a", 1), (float) t.optDouble("c", 0), (float) t.optDouble("tx", 0),
                    (float) t.optDouble("b", 0), (float) t.optDouble("d", 1), (float) t.optDouble("ty", 0),
                    0, 0, 1});
        }
        return new SVGAVideoSpriteFrameEntity(alpha, layout, transform);
    }

    private static SVGAVideoSpriteFrameEntity emptyFrame() {
        return new SVGAVideoSpriteFrameEntity(0, new RectF(), new Matrix());
    }

    /** The 2.x MovieEntity: version = 1, params = 2, images = 3 (map of key to PNG bytes), sprites = 4. */
    private static SVGAVideoEntity decodeMovie(byte[] bytes, Map<String, byte[]> files) throws Exception {
        ProtoReader reader = new ProtoReader(bytes);
        float width = 0;
        float height = 0;
        int fps = 20;
        int frames = 0;
        Map<String, Bitmap> images = new HashMap<>();
        List<SVGAVideoSpriteEntity> sprites = new ArrayList<>();
        int field;
        while ((field = reader.nextField()) != -1) {
            if (field == 2 && reader.wireType() == ProtoReader.LENGTH_DELIMITED) {
                ProtoReader params = reader.readMessage();
                int paramField;
                while ((paramField = params.nextField()) != -1) {
                    switch (paramField) {
                        case 1:
                            width = params.readFloatField();
                            break;
                        case 2:
                            height = params.readFloatField();
                            break;
                        case 3:
                            fps = (int) params.readVarint();
                            break;
                        case 4:
                            frames = (int) params.readVarint();
                            break;
                        default:
                            params.skip();
                    }
                }
            } else if (field == 3 && reader.wireType() == ProtoReader.LENGTH_DELIMITED) {
                ProtoReader entry = reader.readMessage();
                String key = null;
                byte[] value = null;
                int entryField;
                while ((entryField = entry.nextField()) != -1) {
                    if (entryField == 1) {
                        key = entry.readString();
                    } else if (entryField == 2) {
                        value = entry.readBytes();
                    } else {
                        entry.skip();
                    }
                }
                if (key != null && value != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                    if (bitmap == null) {
                        // In an archive the value may name the PNG file instead of holding it.
                        bitmap = imageFromFiles(new String(value, StandardCharsets.UTF_8), key, files);
                    }
                    if (bitmap != null) {
                        images.put(key, bitmap);
                    }
                }
            } else if (field == 4 && reader.wireType() == ProtoReader.LENGTH_DELIMITED) {
                sprites.add(decodeSprite(reader.readMessage()));
            } else {
                reader.skip();
            }
        }
        return new SVGAVideoEntity(width, height, fps, frames, images, sprites);
    }

    /** SpriteEntity: imageKey = 1, frames = 2. */
    private static SVGAVideoSpriteEntity decodeSprite(ProtoReader reader) throws IOException {
        String imageKey = null;
        List<SVGAVideoSpriteFrameEntity> frames = new ArrayList<>();
        int field;
        while ((field = reader.nextField()) != -1) {
            if (field == 1) {
                imageKey = reader.readString();
            } else if (field == 2 && reader.wireType() == ProtoReader.LENGTH_DELIMITED) {
                frames.add(decodeFrame(reader.readMessage()));
            } else {
                reader.skip();
            }
        }
        return new SVGAVideoSpriteEntity(imageKey, frames);
    }

    /** FrameEntity: alpha = 1, layout = 2 (x, y, width, height), transform = 3 (a, b, c, d, tx, ty). */
    private static SVGAVideoSpriteFrameEntity decodeFrame(ProtoReader reader) throws IOException {
        float alpha = 0;
        RectF layout = new RectF();
        Matrix transform = new Matrix();
        int field;
        while ((field = reader.nextField()) != -1) {
            if (field == 1) {
                alpha = reader.readFloatField();
            } else if (field == 2 && reader.wireType() == ProtoReader.LENGTH_DELIMITED) {
                float[] values = readFloats(reader.readMessage(), 4, new float[4]);
                layout.set(values[0], values[1], values[0] + values[2], values[1] + values[3]);
            } else if (field == 3 && reader.wireType() == ProtoReader.LENGTH_DELIMITED) {
                float[] t = readFloats(reader.readMessage(), 6, new float[6]);
                transform.setValues(new float[]{t[0], t[2], t[4], t[1], t[3], t[5], 0, 0, 1});
            } else {
                reader.skip();
            }
        }
        return new SVGAVideoSpriteFrameEntity(alpha, layout, transform);
    }

    /** Float fields 1..count of a message into values (absent ones stay as given). */
    private static float[] readFloats(ProtoReader reader, int count, float[] values) throws IOException {
        int field;
        while ((field = reader.nextField()) != -1) {
            if (field >= 1 && field <= count) {
                values[field - 1] = reader.readFloatField();
            } else {
                reader.skip();
            }
        }
        return values;
    }

    private static Bitmap imageFromFiles(String fileName, String key, Map<String, byte[]> files) {
        byte[] png = null;
        if (fileName != null) {
            png = files.get(fileName);
            if (png == null) {
                png = files.get(fileName + ".png");
            }
        }
        if (png == null) {
            png = files.get(key + ".png");
        }
        return png != null ? BitmapFactory.decodeByteArray(png, 0, png.length) : null;
    }
}
