/*
 * Runs on a worker as one of two jobs, chosen by which constructor built it: loading preview
 * bitmaps for a DepthWallpaper, or downloading its assets to local files and applying it as the
 * wallpaper. The preview job fills a flat Bitmap array. It also writes sprites and version bitmaps
 * onto the wallpaper's own layers, then posts a PreviewReadyTask to the activity's mainHandler.
 * The apply job works on a JSON copy of the wallpaper and stores each asset in the app's depth
 * folder, recording local paths on the copy. It then renders and saves the result, prunes
 * unreferenced files and posts an ApplyResultTask to mainHandler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.request.RequestFutureTarget;
import com.talvelor.depth.DepthPreviewActivity;
import com.talvelor.depth.DepthRenderer;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DepthWallpaperTask implements Runnable {
   /**
    * 0 sends run() to loadPreview and any other value to the apply path; it is set only by the
    * constructors.
    */
   public final byte mode;
   public final DepthPreviewActivity activity;
   public final Context context;
   public final DepthWallpaper wallpaper;

   /**
    * Builds a preview job (mode 0). It differs from the other constructor only in parameter order.
    */
   public DepthWallpaperTask(DepthPreviewActivity activity, DepthWallpaper wallpaper, Context context) {
      this.mode = 0;
      this.activity = activity;
      this.wallpaper = wallpaper;
      this.context = context;
   }

   /**
    * Builds an apply job (mode 1). If the wallpaper is null, run() reports failure without
    * touching disk.
    */
   public DepthWallpaperTask(DepthPreviewActivity activity, Context context, DepthWallpaper wallpaper) {
      this.mode = 1;
      this.activity = activity;
      this.context = context;
      this.wallpaper = wallpaper;
   }

   // Loads every bitmap the preview needs and hands them to the activity on its handler.
   private void loadPreview() {
      ExecutorService executor = DepthPreviewActivity.executor;
      DepthWallpaper wallpaper = this.wallpaper;
      Context context = this.context;
      int layers = wallpaper.layers.size();
      // Slot layout: index i holds a layer's main image or glass coat, layers + i its mask or
      // glass haze, and further slots are addressed through DepthRenderer.textureIndex. With 3
      // layers the array has 15 slots, and layer 1's mask lands at index 4.
      Bitmap[] textures = new Bitmap[layers * 5];

      for(int i = 0; i < layers; ++i) {
         DepthWallpaper.Layer l = wallpaper.layers.get(i);
         String maskUrl;
         // Particle layers use their emit mask and image layers their backdrop's mask when a
         // backdrop exists; other layers get no mask.
         if (l.isParticles()) {
            maskUrl = l.emitMaskUrl();
         } else if (l.isImage()) {
            DepthWallpaper.Backdrop backdrop = l.backdrop;
            if (backdrop != null) {
               maskUrl = backdrop.mask_url;
            } else {
               maskUrl = null;
            }
         } else {
            maskUrl = null;
         }

         if (maskUrl != null) {
            RequestFutureTarget fut = ((GlideRequest) ((GlideRequest) ((GlideRequest) com.bumptech.glide.Glide.with(context).asBitmap().f()).load(maskUrl).override(540, 1200)).centerCrop()).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);

            try {
               // Blocks this worker for up to 30 seconds per mask. A timeout or failure is
               // swallowed and leaves the slot null.
               Bitmap bmp = (Bitmap)fut.get(30L, TimeUnit.SECONDS);
               if (bmp != null) {
                  // The copy is made before the finally block clears the request, so the array
                  // keeps a bitmap of its own.
                  textures[layers + i] = bmp.copy(Bitmap.Config.ARGB_8888, false);
               }
            } catch (Exception e) {
            } finally {
               // Runs on success, failure and timeout alike, so every submitted request is
               // cleared.
               com.bumptech.glide.a.b(context).get(context).clear(fut);
            }
         }
      }

      // Sprites are stored on the layer itself, not in the texture array, so this mutates the same
      // wallpaper object that is later posted back.
      for(int i = 0; i < layers; ++i) {
         DepthWallpaper.Layer l = wallpaper.layers.get(i);
         if (l.isParticles()) {
            List<String> urls = l.sprite_urls;
            if (urls != null && !urls.isEmpty()) {
               ArrayList<Bitmap> bmps = new ArrayList<>();

               for (String url : l.sprite_urls) {
                  Bitmap bmp = DepthPreviewActivity.loadBitmap(context, url, 1024, 1024);
                  if (bmp != null) {
                     bmps.add(bmp);
                  }
               }

               // Sprites that failed to load are dropped, and if none loaded, sprites becomes null
               // rather than an empty array. A layer with no sprite URLs keeps whatever sprites it
               // had.
               l.sprites = bmps.isEmpty() ? null : (Bitmap[])bmps.toArray(new Bitmap[0]);
            }
         }
      }

      for(int i = 0; i < layers; ++i) {
         DepthWallpaper.Layer l = wallpaper.layers.get(i);
         if (l.hasMotion()) {
            Bitmap mask = DepthPreviewActivity.loadBitmap(context, l.motion.mask_url, 540, 1200);

            // At most two flow textures are used, at textureIndex offsets 1 and 2; offset 0 takes
            // the flow mask after the loop. A list of 5 textures still loads only entries 0 and 1.
            for(int t = 0; t < Math.min(2, l.motion.textures.size()); ++t) {
               DepthWallpaper.Texture texture = l.motion.textures.get(t);
               if (texture != null && texture.texture_url != null) {
                  textures[DepthRenderer.textureIndex(layers, i, t + 1)] = DepthPreviewActivity.loadBitmap(context, texture.texture_url, 0, 0);
               }
            }

            textures[DepthRenderer.textureIndex(layers, i, 0)] = mask;
         }
      }

      for(int i = 0; i < layers; ++i) {
         DepthWallpaper.Layer l = wallpaper.layers.get(i);
         if (l.isGlass() && l.glass.hasCoat()) {
            // Glass layers with a coat reuse the two per-layer slots: the coat goes at i, with
            // 1080 and 2400 passed as size, and the haze at layers + i.
            textures[i] = DepthPreviewActivity.loadBitmap(context, l.coat_url, 1080, 2400);
            textures[layers + i] = DepthPreviewActivity.loadBitmap(context, l.haze_url, 0, 0);
         }
      }

      // Version bitmaps are loaded only when cycling is on. Each version falls back from
      // preview_url to url, and null versions are skipped.
      if (wallpaper.cycleOn()) {
         for(int i = 0; i < layers; ++i) {
            DepthWallpaper.Layer l = wallpaper.layers.get(i);
            if (l.isImage()) {
               List<DepthWallpaper.Version> versions = l.versions;
               if (versions != null) {
                  for (DepthWallpaper.Version v : versions) {
                     if (v == null) {
                        continue;
                     }

                     String previewUrl = v.preview_url;
                     if (previewUrl == null) {
                        previewUrl = v.url;
                     }

                     v.bmp = DepthPreviewActivity.loadBitmap(context, previewUrl, 0, 0);
                  }
               }
            }
         }
      }

      // Becomes false only when an image layer's main preview throws or times out. Failures of
      // masks, sprites, motion, glass or versions do not change it.
      boolean loaded = true;

      for(int i = 0; i < layers; ++i) {
         DepthWallpaper.Layer l = wallpaper.layers.get(i);
         if (l.isImage()) {
            String previewUrl = l.preview_url;
            if (previewUrl == null) {
               previewUrl = l.url;
            }

            RequestFutureTarget fut = ((GlideRequest) com.bumptech.glide.Glide.with(context).asBitmap().f()).load(previewUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);

            try {
               Bitmap bit = (Bitmap)fut.get(30L, TimeUnit.SECONDS);
               // The slot is set even when the result is null, then replaced by an immutable
               // ARGB_8888 copy for the same reason as the masks.
               textures[i] = bit;
               if (bit != null) {
                  textures[i] = bit.copy(Bitmap.Config.ARGB_8888, false);
               }
            } catch (Exception e) {
               loaded = false;
            } finally {
               com.bumptech.glide.a.b(context).get(context).clear(fut);
            }
         }
      }

      DepthWallpaper.Clock clock = wallpaper.clock;
      if (clock != null) {
         // Fonts are loaded on this worker before the ready task is posted. The date font is read
         // only when showsDate() is true.
         FontLoader.load(context, clock.font_id, clock.font_url);
      }

      if (wallpaper.showsDate()) {
         DepthWallpaper.DateStyle date = wallpaper.date;
         FontLoader.load(context, date.font_id, date.font_url);
      }

      DepthPreviewActivity activity = this.activity;
      // Hands over the array and the success flag. The activity receives the same wallpaper whose
      // layers were given sprites and version bitmaps above.
      activity.mainHandler.post(new PreviewReadyTask((byte)0, activity, wallpaper, textures, loaded));
   }

   @Override
   public final void run() {
      // Mode 0 loads the preview; every other value takes the apply path below.
      switch (this.mode) {
         case 0:
            this.loadPreview();
            return;
         default:
            ExecutorService executor = DepthPreviewActivity.executor;
            Context appContext = this.context.getApplicationContext();
            DepthWallpaper source = this.wallpaper;
            boolean applied = false;
            // If the wallpaper, its layers or its id is missing, nothing is written and applied
            // stays false, but the result is still posted.
            if (source != null && source.layers != null && source.id != null) {
               // Every local path below is written into the copy, not into source, so the caller's
               // wallpaper object is left unchanged.
               JsonCodec gson = new JsonCodec((byte)3);
               // deep copy through a JSON round trip
               DepthWallpaper copy = (DepthWallpaper)gson.fromJson(DepthWallpaper.class, gson.toJson(source));
               // All assets live flat in filesDir/depth. If that folder is neither present nor
               // creatable, the apply is skipped and reported as failed.
               File folder = new File(appContext.getFilesDir(), "depth");
               if (folder.isDirectory() || folder.mkdirs()) {
                  // keep collects the name of every file this apply references. After a successful
                  // save, every other file in the folder is deleted.
                  HashSet<String> keep = new HashSet<>();
                  // File names start with the id, with anything but letters, digits and hyphens
                  // turned into underscores, so an id "a.b c" becomes "a_b_c". StringUtils.concat
                  // then joins the version in.
                  StringBuilder builder = new StringBuilder()
                          .append(copy.id.replaceAll("[^A-Za-z0-9-]", "_")).append("_v");
                  String prefix = StringUtils.concat(copy.version, "_", builder);
                  boolean saved = false;

                  try {
                     int firstDrawn = -1;

                     // Each asset is named prefix + layer index + suffix. An existing non-empty
                     // file is reused; File.length() returns 0 for a missing file as well, so
                     // missing and empty files are both downloaded again.
                     for(int i = 0; i < copy.layers.size(); ++i) {
                        DepthWallpaper.Layer l = copy.layers.get(i);
                        if (l.isEvents()) {
                           Map<String, DepthWallpaper.Sound> sounds = l.sounds;
                           if (sounds != null) {
                              for (Map.Entry<String, DepthWallpaper.Sound> entry : sounds.entrySet()) {
                                 DepthWallpaper.Sound snd = entry.getValue();
                                 if (snd != null && snd.url != null) {
                                    // The extension is picked from the URL once its query or
                                    // fragment is removed, so "clip.MP3?sig=1" gives .mp3.
                                    // Anything not mp3, wav or m4a is stored as .ogg.
                                    String path = snd.url.toLowerCase(Locale.ROOT).replaceAll("[?#].*$", "");
                                    String ext = path.endsWith(".mp3") ? ".mp3" : (path.endsWith(".wav") ? ".wav" : (path.endsWith(".m4a") ? ".m4a" : ".ogg"));
                                    File x = new File(folder, prefix + i + "_snd_" + entry.getKey().replaceAll("[^A-Za-z0-9-]", "_") + ext);

                                    // Each sound has its own try, so a failed download loses only
                                    // that sound: it is logged, its file stays unset and its name
                                    // is not kept.
                                    try {
                                       if (x.length() == 0L) {
                                          DepthWallpaperHelper.downloadImage(appContext, snd.url, x);
                                       }

                                       snd.file = x.getAbsolutePath();
                                       keep.add(x.getName());
                                    } catch (Exception e) {
                                       Log.w("DepthStore", "No sound " + entry.getKey() + " for layer " + i, e);
                                    }
                                 }
                              }
                           }
                        }

                        if (l.isParticles() && l.emitMaskUrl() != null) {
                           File emit = new File(folder, prefix + i + "_emit.webp");

                           try {
                              if (emit.length() == 0L) {
                                 DepthWallpaperHelper.downloadImage(appContext, l.emitMaskUrl(), emit);
                              }

                              l.emit_mask_file = emit.getAbsolutePath();
                              keep.add(emit.getName());
                           } catch (Exception e) {
                              Log.w("DepthStore", "No emit mask for layer " + i, e);
                           }
                        }

                        if (l.isParticles()) {
                           List<String> urls = l.sprite_urls;
                           if (urls != null && !urls.isEmpty()) {
                              ArrayList<String> f = new ArrayList<>();

                              // Sprite files are named by their index in sprite_urls, so null URLs
                              // leave gaps in the numbering, while sprite_files lists only the
                              // sprites that succeeded.
                              for(int s = 0; s < l.sprite_urls.size(); ++s) {
                                 String url = l.sprite_urls.get(s);
                                 if (url != null) {
                                    File x = new File(folder, prefix + i + "_sprite" + s + ".img");

                                    try {
                                       if (x.length() == 0L) {
                                          DepthWallpaperHelper.downloadImage(appContext, url, x);
                                       }

                                       f.add(x.getAbsolutePath());
                                       keep.add(x.getName());
                                    } catch (Exception e) {
                                       Log.w("DepthStore", "No sprite " + s + " for layer " + i, e);
                                    }
                                 }
                              }

                              // sprite_files is replaced even when every sprite failed, which
                              // leaves an empty list.
                              l.sprite_files = f;
                           }
                        }

                        if (l.isGlass() && l.glass.hasCoat()) {
                           // Haze and coat share one try, so a failed haze download also skips the
                           // coat.
                           try {
                              if (l.haze_url != null) {
                                 File haze = new File(folder, prefix + i + "_haze.webp");
                                 if (haze.length() == 0L) {
                                    DepthWallpaperHelper.downloadImage(appContext, l.haze_url, haze);
                                 }

                                 l.haze_file = haze.getAbsolutePath();
                                 keep.add(haze.getName());
                              }

                              if (l.coat_url != null) {
                                 File coat = new File(folder, prefix + i + "_coat.webp");
                                 if (coat.length() == 0L) {
                                    DepthWallpaperHelper.downloadImage(appContext, l.coat_url, coat);
                                 }

                                 l.coat_file = coat.getAbsolutePath();
                                 keep.add(coat.getName());
                              }
                           } catch (Exception e) {
                              Log.w("DepthStore", "No coating for glass layer " + i, e);
                           }
                        }

                        // Layers that are not images or have no url stop here. Versions, backdrop
                        // masks and flow are therefore handled only for image layers with a url.
                        if (!l.isImage() || l.url == null) {
                           continue;
                        }

                        // The main image has no try of its own: a failed download jumps to the
                        // outer catch, aborts the remaining layers and nothing is saved.
                        File image = new File(folder, prefix + i + ".webp");
                        if (image.length() == 0L) {
                           DepthWallpaperHelper.downloadImage(appContext, l.url, image);
                        }

                        l.file = image.getAbsolutePath();
                        keep.add(image.getName());

                        // Rendering uses the first image layer that drawnInStack() accepts, and
                        // that layer's file is already on disk by this point.
                        if (firstDrawn < 0 && l.drawnInStack()) {
                           firstDrawn = i;
                        }

                        // Versions are fetched only when cycling is on, each named by its index in
                        // versions.
                        if (copy.cycleOn() && l.versions != null) {
                           for(int n = 0; n < l.versions.size(); ++n) {
                              DepthWallpaper.Version v = l.versions.get(n);
                              if (v != null && v.url != null) {
                                 File x = new File(folder, prefix + i + "_v" + n + ".webp");

                                 try {
                                    if (x.length() == 0L) {
                                       DepthWallpaperHelper.downloadImage(appContext, v.url, x);
                                    }

                                    v.file = x.getAbsolutePath();
                                    keep.add(x.getName());
                                 } catch (Exception e) {
                                    Log.w("DepthStore", "No version " + n + " for layer " + i, e);
                                 }
                              }
                           }
                        }

                        DepthWallpaper.Backdrop backdrop = l.backdrop;
                        if (backdrop != null && backdrop.mask_url != null) {
                           File mask = new File(folder, prefix + i + "_mask.webp");

                           try {
                              if (mask.length() == 0L) {
                                 DepthWallpaperHelper.downloadImage(appContext, l.backdrop.mask_url, mask);
                              }

                              l.mask_file = mask.getAbsolutePath();
                              keep.add(mask.getName());
                           } catch (Exception e) {
                              Log.w("DepthStore", "No backdrop mask for layer " + i, e);
                           }
                        }

                        if (!l.hasMotion()) {
                           continue;
                        }

                        // The flow mask and its textures share one try. mask_file is set only
                        // after all of them succeed, but files fetched before a failure are still
                        // kept.
                        try {
                           File flow = new File(folder, prefix + i + "_flow_mask.webp");
                           if (flow.length() == 0L) {
                              DepthWallpaperHelper.downloadImage(appContext, l.motion.mask_url, flow);
                           }

                           keep.add(flow.getName());

                           // As in the preview, only the first two textures are fetched.
                           for(int t = 0; t < Math.min(2, l.motion.textures.size()); ++t) {
                              DepthWallpaper.Texture texture = l.motion.textures.get(t);
                              if (texture != null && texture.texture_url != null) {
                                 File x = new File(folder, prefix + i + "_flow_t" + t + ".webp");
                                 if (x.length() == 0L) {
                                    DepthWallpaperHelper.downloadImage(appContext, texture.texture_url, x);
                                 }

                                 texture.file = x.getAbsolutePath();
                                 keep.add(x.getName());
                              }
                           }

                           l.motion.mask_file = flow.getAbsolutePath();
                        } catch (Exception e) {
                           Log.w("DepthStore", "No flow for layer " + i, e);
                        }
                     }

                     // With no drawable image layer, nothing is rendered, saved stays false and no
                     // files are pruned.
                     if (firstDrawn >= 0) {
                        DepthWallpaper.Clock c = copy.clock;
                        if (c != null) {
                           FontLoader.load(appContext, c.font_id, c.font_url);
                        }

                        if (copy.showsDate()) {
                           DepthWallpaper.DateStyle date = copy.date;
                           FontLoader.load(appContext, date.font_id, date.font_url);
                        }

                        // Fonts are loaded before rendering, and the render reads the copy, whose
                        // layers now point at local files.
                        Bitmap bmp = DepthWallpaperHelper.renderWallpaper(appContext, copy, new File(copy.layers.get(firstDrawn).file));
                        if (bmp != null) {
                           CommonUtils.saveBackgroundImage(appContext, bmp);
                           // The stored JSON is the copy carrying local paths. Mode 0 is
                           // MODE_PRIVATE, commit() writes synchronously on this worker, and the
                           // color and font entries are dropped.
                           appContext.getSharedPreferences("depth_wallpaper", 0).edit().putString("json", gson.toJson(copy)).putString("stamp", DepthWallpaperHelper.computeStamp(appContext)).remove("color").remove("font").commit();
                           AppUtils.toggleWallpaperUpdated(appContext);
                           saved = true;
                        }
                     }
                  } catch (Exception e) {
                     // Any exception not caught per asset, such as a failed main image download or
                     // render, lands here and leaves saved false.
                     Log.w("DepthStore", "Could not apply " + source.id, e);
                  }

                  if (saved) {
                     // drop files no longer referenced by the applied wallpaper
                     File[] files = folder.listFiles();
                     if (files != null) {
                        for (File old : files) {
                           // Any regular file whose name is not in keep is removed, including
                           // files from earlier wallpapers; subfolders are left alone.
                           if (old.isFile() && !keep.contains(old.getName())) {
                              old.delete();
                           }
                        }
                     }

                     // applied becomes true only when the render was saved.
                     applied = true;
                  }
               }
            }

            DepthPreviewActivity activity = this.activity;
            // The result is posted in every case, including the early failures above.
            activity.mainHandler.post(new ApplyResultTask((byte)0, activity, applied));
            return;
      }
   }
}
