package com.quatavel.icamback.abstract_structure.view.textview;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once and hands out the same Typeface afterwards.
 */
public class TypefaceCache {

    private static final HashMap<String, Typeface> CACHE = new HashMap<>();

    public static Typeface get(AssetManager assets, String path) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(path);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(assets, path);
                CACHE.put(path, typeface);
            }
            return typeface;
        }
    }
}
