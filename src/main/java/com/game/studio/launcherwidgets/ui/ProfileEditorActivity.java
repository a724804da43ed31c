/*
 * Edits the profile values of one app widget. onCreate reads the widget id from the launching
 * intent and finds the bound layout through the stored "binding_widget_<id>" preference. It scans
 * that layout's spec for text fields, picker fields and list keys, and fills three state maps from
 * the stored config on a fresh start or from the saved bundle after recreation. The Compose
 * content built from those maps shows a live preview, and onSaveInstanceState writes them back
 * under "t.", "p." and "l." prefixes. A static map of weak references lets a newer editor finish
 * an older one for the same widget, and onAvatarPicked copies a picked image into app storage and
 * stores its file URI as a picker value.
 */
package com.game.studio.launcherwidgets.ui;

import java.io.OutputStream;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.File;
import android.net.Uri;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Modifier;
import unnamed.TextStyleConfig;
import unnamed.RecyclerBounceCallback;
import unnamed.CollectionUtils;
import kotlin.Unit;
import unnamed.BitmapUtils;
import unnamed.MarginItemCallback;
import unnamed.TextUtil;
import unnamed.UpdateScope;
import unnamed.RangeUtils;
import unnamed.StateHolder;
import unnamed.BaseActivity;
import unnamed.DaoProvider;
import unnamed.ProfileFields;
import unnamed.EmptyItems;
import unnamed.ContentSetter;
import unnamed.PickerField;
import unnamed.ComposableLambdas;
import unnamed.EdgeToEdgeHelper;
import unnamed.IntCounter;
import unnamed.Size;
import unnamed.TextField;
import unnamed.LockSettings;
import unnamed.Bounds;
import unnamed.StateMap;
import unnamed.CommonUtils;
import unnamed.TemplateFieldScanner;
import unnamed.SectionText;
import unnamed.CommonUtils2;
import unnamed.ScopeUpdater;
import unnamed.MutableState;
import unnamed.MeasurePolicy;
import unnamed.WidgetConfig;
import unnamed.PrefsUtil;
import unnamed.BoxComposables;
import unnamed.TextColor;
import unnamed.ComposeNodeWriter;
import unnamed.ActivityResultContract;
import unnamed.AppContainer;
import unnamed.WidgetLayout;
import unnamed.ActivityResultLauncher;
import unnamed.ContentAlignment;
import unnamed.EditorContentLambda;
import unnamed.Equality;
import unnamed.NodeProperties;
import unnamed.LocalTheme;
import unnamed.NodeKey;
import unnamed.ContentUpdater;
import unnamed.ComposerEmpty;
import unnamed.BoundsPair;
import unnamed.ProfileStore;
import unnamed.FieldValue;
import unnamed.ComposableContent;
import unnamed.LocalTypography;
import unnamed.DrawScope;
import unnamed.ProfileEditorLambda;
import unnamed.Dp;
import unnamed.StringValue;
import unnamed.Catalog;
import unnamed.ContentScale;
import unnamed.BinaryFunction;
import unnamed.ModifierResolver;
import unnamed.BackgroundLambda;
import unnamed.ModifierDefaults;
import unnamed.LayoutSpec;
import unnamed.BitmapPainter;
import unnamed.PreviewLambda;
import unnamed.ModifierCompanion;
import unnamed.ConfigReader;
import unnamed.LayoutRoot;
import unnamed.DefaultInterpolators;
import unnamed.EmptyMarker;

public final class ProfileEditorActivity extends BaseActivity {

    // Open editors by widget id, so a newer editor closes an older one for the same widget.
    public static final HashMap activeEditors = new HashMap<>();

    /**
     * Comes from the "appWidgetId" extra; 0 means the extra or the intent was missing, and
     * onCreate then finishes.
     */
    public int widgetId;

    public PickerField bindingInfo;

    /**
     * Text field key to current text. ProfilePreview reads this map's record as an effect key, so
     * an edit here reloads the preview.
     */
    public final StateMap textValues = new StateMap();

    /**
     * Holds only keys that have a value: onCreate skips blank stored values, and onAvatarPicked
     * writes a file URI here.
     */
    public final StateMap pickerValues = new StateMap();

    /**
     * Keyed by list key, but filled from the config entry named
     * TemplateFieldScanner.toSocialKey(key).
     */
    public final StateMap listValues = new StateMap();

    /**
     * Set to the latest picked image URI string by onAvatarPicked, so Compose readers of this
     * state recompose.
     */
    public final MutableState avatarState = CommonUtils2.mutableStateOf(null);

    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContract((byte) 0), new RecyclerBounceCallback(this, (byte) 23));

    /**
     * Returns the string content stored under key, or "" when config is null, the key is absent,
     * the value is not a StringValue, or its content is null. Example: a non-string value gives
     * "", never null.
     */
    public static final String lookupValue(WidgetConfig config, String key) {
        String result = null;
        FieldValue value;
        if (config != null) {
            value = (FieldValue) config.get(key);
        } else {
            value = null;
        }
        StringValue stringValue;
        if (value instanceof StringValue) {
            stringValue = (StringValue) value;
        } else {
            stringValue = null;
        }
        if (stringValue != null) {
            result = stringValue.getContent();
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    public final void ProfilePreview(WidgetLayout layout, DrawScope composer, int changed) {
        composer.startRestartGroup(-743704285);
        // Two change bits per parameter: 4 or 2 for layout, 32 or 16 for this activity, OR-ed with
        // the caller's bits.
        int dirty = (composer.changedInstance(layout) ? 4 : 2) | changed | (composer.changedInstance(this) ? 32 : 16);
        // The second argument is false only when dirty & 0x13 is exactly 18, meaning both
        // "unchanged" bits (2 and 16) are set and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int width = layout.width;
            // Width and height are each clamped to at least 1 before dividing, so a zero size
            // cannot divide by zero. The ratio is then coerced into 0.5..4. Examples: 400x100
            // gives 4.0, 1000x100 gives 10, coerced to 4.0, and 0x300 gives 1/300, coerced to 0.5.
            float aspectRatio = width < 1 ? 1 : width;
            int height = layout.height;
            float scale = RangeUtils.coerceIn(aspectRatio / (height < 1 ? 1 : height), 0.5F, 4.0F);
            // Remembered slots are positional, so the bitmap state, the counter and the effect
            // lambda must be read in this same order on every composition. Each is created only on
            // the first one.
            Object remembered = composer.rememberedValue();
            Unit shown = null;
            EmptyMarker empty = ComposerEmpty.empty;
            if (remembered == empty) {
                remembered = CommonUtils2.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableState bitmapState = (MutableState) remembered;
            // A counter starting at 0, passed to PreviewLambda. Its value is the second effect
            // key, so any change to it relaunches the load.
            Object rememberedCounter = composer.rememberedValue();
            if (rememberedCounter == empty) {
                rememberedCounter = new IntCounter(0);
                composer.updateRememberedValue(rememberedCounter);
            }
            IntCounter loadCounter = (IntCounter) rememberedCounter;
            Bounds textBounds = this.textValues.getRecord().map;
            Bounds pickerBounds = pickerValues.getRecord().map;
            // Pairs the current records of the text and picker maps into one effect key, so a
            // change in either map relaunches the effect.
            BoundsPair boundsPair = new BoundsPair(textBounds, pickerBounds);
            Integer loadCount = loadCounter.getIntValue();
            boolean selfChanged = composer.changedInstance(this);
            // (dirty & 0xe) == 4 means the caller reported layout as changed. The lambda is also
            // rebuilt when this activity or the scale changed.
            boolean invalid = ((dirty & 0xe) == 4 || composer.changedInstance(layout)) | selfChanged | composer.changed(scale);
            Object rememberedEffect = composer.rememberedValue();
            Object effect;
            float ratio;
            // Reuses the remembered lambda only when no input changed and one was already stored;
            // otherwise it builds a new one and remembers it.
            if (!invalid && rememberedEffect != empty) {
                effect = rememberedEffect;
                ratio = scale;
            } else {
                effect = new PreviewLambda(this, layout, ratio = scale, loadCounter, bitmapState, null);
                composer.updateRememberedValue(effect);
            }
            // Reloads the preview bitmap whenever the edited values or the load counter change.
            LockSettings.launchedEffect(boundsPair, loadCount, (BinaryFunction) effect, composer);
            // Scales the full-width modifier by the clamped ratio and clips it to 16 dp rounded
            // corners.
            Modifier boxModifier = MarginItemCallback.clip(CommonUtils.applyScale(ModifierDefaults.fillWidth, ratio), Dp.cornerShape(16.0F));
            MeasurePolicy measurePolicy = BoxComposables.measurePolicy(DefaultInterpolators.defaultAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Size localMap = composer.currentLocalMap();
            Modifier materialized = ModifierResolver.materialize(composer, boxModifier);
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused. Its measure policy, locals, key hash and modifier are then written in
            // that order.
            if (composer.inserting) {
                composer.createNode(ContentScale.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeWriter.set(NodeProperties.measurePolicy, composer, measurePolicy);
            ComposeNodeWriter.set(NodeProperties.localMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            ComposeNodeWriter.set(NodeProperties.keyHash, composer, boxedKeyHash);
            ComposeNodeWriter.applyKeyHash(composer);
            ComposeNodeWriter.set(NodeProperties.modifier, composer, materialized);
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            // A null bitmap opens an empty group; otherwise the bitmap is drawn cropped to fill
            // the box, with the layout label as its description.
            if (bitmap == null) {
                composer.startReplaceGroup(92266261);
                composer.end(false);
            } else {
                composer.startReplaceGroup(92266262);
                LockSettings.image(new BitmapPainter(bitmap), layout.label, ModifierDefaults.fillSize, ContentAlignment.crop, composer, 24960, 232);
                composer.end(false);
                shown = Unit.INSTANCE;
            }
            // Placeholder while no bitmap has been loaded yet.
            if (shown == null) {
                composer.startReplaceGroup(1111363541);
                BoxComposables.placeholder(ModifierDefaults.fillMaxSize(ModifierCompanion.instance, 1.0F), composer, 6);
            } else {
                composer.startReplaceGroup(1111354768);
            }
            composer.end(false);
            // Closes the reusable node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The stored block lets Compose rerun this function alone with the same layout and change
        // bits.
        UpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeUpdater(this, layout, changed, (byte) 20);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.widgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
        // Result 0 (cancelled) is set first, so every early finish reports a cancel.
        setResult(0);
        Catalog catalog = AppContainer.instance.from(this).catalog();
        int id = this.widgetId;
        // The binding id is written per widget by WidgetConfigureActivity. No binding means no
        // layout, and the editor closes.
        String bindingId = PrefsUtil.prefs(this).getString("binding_widget_" + id, null);
        WidgetLayout widgetLayout;
        if (bindingId != null) {
            widgetLayout = catalog.findLayout(bindingId);
        } else {
            widgetLayout = null;
        }
        if (this.widgetId != 0 && widgetLayout != null) {
            LayoutSpec spec = widgetLayout.spec;
            ProfileFields fields;
            // A layout without a spec yields three empty lists, so the editor shows no fields.
            if (spec == null) {
                EmptyItems none = EmptyItems.instance;
                fields = new ProfileFields(none, none, none);
            } else {
                LinkedHashMap textFieldMap = new LinkedHashMap<>();
                LinkedHashMap pickerFieldMap = new LinkedHashMap<>();
                LinkedHashSet listKeySet = new LinkedHashSet<>();
                // The maps and the set merge duplicate entries from the scan, and the linked
                // collections keep first-seen order, so fields appear in layout order.
                TemplateFieldScanner.collectFields(pickerFieldMap, listKeySet, textFieldMap, spec.children, 0);
                Collection textFields = textFieldMap.values();
                List textList = CollectionUtils.toList((Iterable) textFields);
                Collection pickerFields = pickerFieldMap.values();
                List pickerList = CollectionUtils.toList((Iterable) pickerFields);
                List listKeys = CollectionUtils.toList(listKeySet);
                fields = new ProfileFields(textList, pickerList, listKeys);
            }
            // A plain list, so repeated keys stay in it; only membership tests are made on it.
            ArrayList socialFields = new ArrayList<>();
            LayoutSpec layoutSpec = widgetLayout.spec;
            List children;
            if (layoutSpec != null) {
                children = layoutSpec.children;
            } else {
                children = null;
            }
            TemplateFieldScanner.collectKeys(socialFields, children == null ? EmptyItems.instance : children, 0);
            // True when the layout has a text editor but no profile editing or social entry.
            boolean editTextOnly;
            // editTextOnly is true only when "edit_text" is present and no key equals
            // "edit_profile" or yields a non-null extractOpenSocialKey. Example: ["edit_text",
            // "title"] gives true, and ["edit_text", "edit_profile"] gives false.
            check: {
                found: {
                    if (socialFields.contains("edit_text")) {
                        if (!socialFields.isEmpty()) {
                            int size = socialFields.size();
                            int index = 0;
                            while (index < size) {
                                Object element = socialFields.get(index);
                                index++;
                                String key = (String) element;
                                if (Equality.areEqual(key, "edit_profile") || TemplateFieldScanner.extractOpenSocialKey(key) != null) {
                                    break found;
                                }
                            }
                        }
                        editTextOnly = true;
                        break check;
                    }
                }
                editTextOnly = false;
            }
            HashMap editors = ProfileEditorActivity.activeEditors;
            // All reads and writes of the shared map hold this lock, here and in onDestroy.
            synchronized (editors) {
                Reference previous = (WeakReference) editors.get(this.widgetId);
                if (previous != null) {
                    Activity activity = (ProfileEditorActivity) previous.get();
                    if (activity != null) {
                        // The stored reference can point at this same activity; that one is not
                        // finished.
                        if (activity == this) {
                            activity = null;
                        }
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
                // A weak reference, so the map never keeps a destroyed activity alive. It replaces
                // any older entry for this widget.
                editors.put(this.widgetId, new WeakReference<>(this));
            }
            // On a fresh start values come from the stored config; after recreation they come from
            // the bundle written by onSaveInstanceState.
            if (savedInstanceState == null) {
                WidgetConfig config = ProfileStore.load(this, this.widgetId);
                for (TextField field : (List<TextField>) fields.textFields) {
                    StateMap values = this.textValues;
                    String key = field.key;
                    values.put(key, lookupValue(config, key));
                }
                for (PickerField field : (List<PickerField>) fields.pickerFields) {
                    String value = lookupValue(config, field.key);
                    // A blank stored value leaves the picker key absent, not empty.
                    if (TextUtil.isBlank(value)) {
                        value = null;
                    }
                    if (value != null) {
                        pickerValues.put(field.key, value);
                    }
                }
                for (String key : (List<String>) fields.listKeys) {
                    this.listValues.put(key, lookupValue(config, TemplateFieldScanner.toSocialKey(key)));
                }
            } else {
                // Without the "profile_editor" bundle all three maps stay empty.
                BaseBundle editorState = savedInstanceState.getBundle("profile_editor");
                if (editorState != null) {
                    for (TextField field : (List<TextField>) fields.textFields) {
                        StateMap values = this.textValues;
                        String key = field.key;
                        // The "t." prefix matches the keys written in onSaveInstanceState; a
                        // missing entry becomes "".
                        String restored = editorState.getString("t." + key);
                        if (restored == null) {
                            restored = "";
                        }
                        values.put(key, restored);
                    }
                    for (PickerField field : (List<PickerField>) fields.pickerFields) {
                        // A missing picker entry leaves the key absent, as on a fresh start.
                        String restored = editorState.getString("p.".concat(field.key));
                        if (restored != null) {
                            pickerValues.put(field.key, restored);
                        }
                    }
                    for (String key : (List<String>) fields.listKeys) {
                        StateMap values = this.listValues;
                        String restored = editorState.getString("l." + key);
                        if (restored == null) {
                            restored = "";
                        }
                        values.put(key, restored);
                    }
                }
            }
            // The config resolved from the layout and its catalog entry goes to the content lambda
            // with the scanned fields.
            WidgetConfig widgetConfig = ConfigReader.resolveConfig(widgetLayout, catalog.entryFor(widgetLayout.source), null);
            EdgeToEdgeHelper.enable(this, null, 3);
            ProfileEditorLambda content = new ProfileEditorLambda(this, fields, widgetLayout, editTextOnly, widgetConfig, (byte) 0);
            ContentSetter.setContent(this, new ComposableContent(-1353559944, true, content));
            return;
        }
        // Reached when the widget id is 0 or no layout is bound, so the cancelled result from the
        // start stands.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        HashMap editors = ProfileEditorActivity.activeEditors;
        synchronized (editors) {
            Reference previous = (WeakReference) editors.get(widgetId);
            // Removes the entry only while it still points at this instance, so a newer editor
            // already registered for the same widget keeps its entry.
            if ((previous != null ? (ProfileEditorActivity) previous.get() : null) == this) {
                editors.remove(Integer.valueOf(widgetId));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each map is stored under its own prefix ("t.", "p.", "l.") in one nested bundle, which
        // onCreate reads back by the same keys.
        Bundle editorState = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) textValues.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            editorState.putString("t." + key, value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pickerValues.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            editorState.putString("p." + key, value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) listValues.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            editorState.putString("l." + key, value);
        }
        outState.putBundle("profile_editor", editorState);
    }

    public final void ProfileEditorContent(WidgetLayout layout, ProfileFields fields, boolean editTextOnly, NodeKey nodeKey, NodeKey nodeKey2, DaoProvider daoProvider, DaoProvider daoProvider2, DrawScope composer, int changed) {
        composer.startRestartGroup(2018618606);
        // Each of the eight parameters takes a 3-bit group, with the low bit meaning "unchanged"
        // and the next bit meaning "changed".
        int dirty = changed | (composer.changedInstance(layout) ? 4 : 2) | (composer.changed(fields) ? 32 : 16) | (composer.changed(editTextOnly) ? 256 : 128) | (composer.changedInstance(nodeKey) ? 2048 : 1024)
                | (composer.changedInstance(nodeKey2) ? 16384 : 8192) | (composer.changedInstance(daoProvider) ? 131072 : 65536) | (composer.changedInstance(daoProvider2) ? 1048576 : 524288)
                | (composer.changedInstance(this) ? 8388608 : 4194304);
        // 4793490 is 0x492492: the sum of all eight "unchanged" bits (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304). The body is skipped only when every parameter is unchanged
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Both lambdas are remembered under fixed keys and passed to the scaffold: the first
            // gets the layout and both providers, and the second gets the fields and both node
            // keys.
            LayoutRoot.scaffold(null, ComposableLambdas.remember(2067940018, new BackgroundLambda(editTextOnly, layout, daoProvider, daoProvider2), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(1640661053, new EditorContentLambda(this, layout, fields, editTextOnly, nodeKey2, nodeKey), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets Compose rerun this function alone with the same eight arguments.
            scope.block = new ContentUpdater(this, layout, fields, editTextOnly, nodeKey, nodeKey2, daoProvider, daoProvider2, changed);
        }
    }

    public final void SectionTitle(String title, DrawScope composer, int changed) {
        composer.startRestartGroup(1365616500);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        // The text is redrawn only when the title changed or the caller forces it.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The title style comes from the theme's typography local, and the color is the
            // emphasized text color.
            TextStyleConfig style = ((LocalTheme) composer.consume(LocalTypography.local)).titleStyle;
            TextColor emphasis = TextColor.emphasized;
            SectionText.text(title, BitmapUtils.padding(ModifierCompanion.instance, 0.0F, 8.0F, 0.0F, 13), 0L, 0L, emphasis, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    dirty & 0xe | 0x180030, 0, 131004);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeUpdater(this, title, changed, (byte) 19);
        }
    }

    /** The image field the photo picker was opened for. */
    public String pendingPickerKey;

    /** The editor's plain-view content, refreshed when a picture arrives. */
    public ProfileEditorLambda editorContent;

    /**
     * The photo picker's answer for an image field: the picture is copied into the app
     * (files/widget-photos) and its file URI becomes the field's value.
     */
    public final void onAvatarPicked(Uri uri) {
        // Read once, so a change to the field during the copy does not affect which key is
        // written.
        String key = this.pendingPickerKey;
        // A null uri (picker cancelled) or no pending field leaves every value unchanged.
        if (uri == null || key == null) {
            return;
        }
        File dir = new File(getFilesDir(), "widget-photos");
        dir.mkdirs();
        // Characters outside [A-Za-z0-9_.-] in the key become "_". Example: widget 7 with key
        // "photo/main" gives "widget_7_photo_main.img".
        File file = new File(dir, "widget_" + this.widgetId + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_") + ".img");
        // The copy goes to a temporary file first, so a failed copy never leaves a partial file
        // under the final name.
        File tmp = new File(dir, file.getName() + ".tmp");
        // Try-with-resources closes both streams on every path. The output stream is opened even
        // when the input is null, which is why the temp file is deleted then.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(tmp)) {
            if (in == null) {
                tmp.delete();
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream; each pass writes only the bytes actually read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            tmp.delete();
            return;
        }
        // If the rename fails, the temp file is removed and the field keeps its old value.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            return;
        }
        String value = Uri.fromFile(file).toString();
        this.pickerValues.put(key, value);
        this.avatarState.setValue(value);
        // The field may be unset, so the refresh only runs when content has been assigned.
        if (this.editorContent != null) {
            this.editorContent.refreshPreview();
        }
    }
}
