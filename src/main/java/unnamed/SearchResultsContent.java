/*
 * Composable content that, for a SearchItem scope, emits a column holding a search field bound to
 * the query provider. Below the field it shows a circular progress indicator while the results
 * provider yields null, or else a list of the results filtered by the current query. The filtered
 * list and both handlers are kept in the composer's remembered slots and rebuilt only when their
 * inputs change. Each startGroup or startReplaceableGroup is closed by a matching endGroup on the
 * same branch, so the groups stay balanced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SearchResultsContent implements TriFunction {

    public final ClickCallback searchState;
    public final QueryProvider queryProvider;
    public final ResultsProvider resultsProvider;

    public SearchResultsContent(ClickCallback searchState, QueryProvider queryProvider, QueryProvider resultsProvider) {
        this.searchState = searchState;
        this.queryProvider = queryProvider;
        this.resultsProvider = resultsProvider;
    }

    @Override
    public final Object apply(Object scope, Object composerObject, Object changedObject) {
        SearchItem item = (SearchItem) scope;
        Composer composer = (Composer) composerObject;
        int dirty = (Integer) changedObject;
        item.getClass();
        // When bits 1–2 (mask 6) carry no state yet, they record whether the composer sees the
        // scope as changed: 4 if it has changed, 2 if not.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(item) ? 4 : 2;
        }

        // Passes the low bit and whether dirty & 0x13 differs from 18; for example, dirty 0x12
        // gives 0 and false, and dirty 0x14 gives 0 and true. When this returns false, the else
        // branch skips to the group's end.
        if (composer.shouldDraw(dirty & 1, (dirty & 0x13) != 18)) {
            Brush surface = Colors.surface;
            Modifier modifier = ListUtils.modifierOf(surface, item);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, DefaultInterpolators.CENTER, composer, 0);
            int hash = Long.hashCode(composer.timeStamp);
            Size size = composer.getSize();
            Modifier resolved = ModifierResolver.resolve(composer, modifier);
            ComposeUiNode.INSTANCE.getClass();
            composer.startGroup();
            boolean inserting = composer.inserting;
            NodeFactory factory = ContentScale.DEFAULT;
            // The node factory is applied only while the composer is inserting; otherwise the
            // existing group is skipped.
            if (inserting) {
                composer.applyBranch(factory);
            } else {
                composer.skipGroup();
            }

            // The measure-policy, size, hash and modifier setters are reused for the indicator box
            // below; the modifier is set only after the node is emitted.
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeProperties.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setSize = NodeSetters.SET_SIZE;
            NodeProperties.set(setSize, composer, size);
            Integer hashValue = hash;
            NodeSetter setHash = NodeSetters.SET_HASH;
            NodeProperties.set(setHash, composer, hashValue);
            NodeProperties.emitNode(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeProperties.set(setModifier, composer, resolved);

            QueryProvider query = this.queryProvider;
            String queryText = (String) query.getValue();
            Modifier padding = ListUtils.paddingOf(Colors.primary, 16.0F, 8.0F);
            Object remembered = composer.rememberValue();
            EmptyMarker empty = Composables.EMPTY;
            // The handler is built only while the slot is empty, so it keeps the query provider
            // seen on first composition.
            if (remembered == empty) {
                remembered = new QueryChangeHandler(query, (byte) 1);
                composer.updateValue(remembered);
            }

            ClickCallback onQueryChange = (ClickCallback) remembered;
            FontWeight fontWeight = MathUtils.DEFAULT;
            // The same query provider is both the field's text source and the filter key below.
            ResultsProvider queryState = query;
            StringUtil.createSearchField(queryText, onQueryChange, padding, false, null, fontWeight, null, null, null, null,
                    true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

            Iterable results = (List) this.resultsProvider.getValue();
            if (results == null) {
                // The distinct group keys here and at the list branch keep the loading and results
                // branches apart in the slot table.
                composer.startReplaceableGroup(1726111031);
                Indicator boxPolicy = Indicators.createCircle(DefaultInterpolators.SPEC, false);
                int boxHash = Long.hashCode(composer.timeStamp);
                Size boxSize = composer.getSize();
                Modifier boxModifier = ModifierResolver.resolve(composer, surface);
                composer.startGroup();
                if (composer.inserting) {
                    composer.applyBranch(factory);
                } else {
                    composer.skipGroup();
                }

                NodeProperties.set(setMeasurePolicy, composer, boxPolicy);
                NodeProperties.set(setSize, composer, boxSize);
                NodeProperties.set(setHash, composer, boxHash);
                NodeProperties.emitNode(composer);
                NodeProperties.set(setModifier, composer, boxModifier);
                ProgressIndicator.draw(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0);
                // Closes the box node group first, then the replaceable group opened for this
                // branch.
                composer.endGroup(true);
                composer.endGroup(false);

            } else {
                composer.startReplaceableGroup(1970041956);
                String currentQuery = (String) queryState.getValue();
                boolean resultsChanged = composer.changed(results);
                boolean changed = composer.changed(currentQuery) | resultsChanged;
                Object filtered = composer.rememberValue();

                // Filtering is redone when the composer reports a new query or result list, or on
                // first use; otherwise the remembered list is reused.
                if (changed || filtered == empty) {
                    // A blank query, such as "   ", leaves the results unfiltered, and that full
                    // list is remembered.
                    if (!TextUtil.isBlank((String) queryState.getValue())) {
                        // Keep the results whose title matches the trimmed query, ignoring case.
                        ArrayList matches = new ArrayList<>();
                        for (Object result : results) {
                            if (TextUtil.matchesIgnoreCase(((SearchResult) result).title,
                                    TextUtil.trim((String) queryState.getValue()).toString(), true)) {
                                matches.add(result);
                            }
                        }
                        results = matches;
                    }

                    composer.updateValue(results);
                    filtered = results;
                }

                List list = (List) filtered;
                SizeSpec contentPadding = ListUtils.sizeOf(24.0F);
                Brush listModifier = Colors.surface;
                // The click handler captures both the list and the callback, so it is rebuilt when
                // either one changes.
                boolean listChanged = composer.changedInstance(list);
                ClickCallback onResultClick = this.searchState;
                boolean clickChanged = listChanged | composer.changed(onResultClick);
                Object clickHandler = composer.rememberValue();
                if (clickChanged || clickHandler == empty) {
                    clickHandler = new ResultClickHandler(list, onResultClick, (byte) 3);
                    composer.updateValue(clickHandler);
                }

                ResultsList.show(listModifier, null, contentPadding, null, null, null, false, null,
                        (ClickCallback) clickHandler, composer, 390);
                // Closes the results branch's replaceable group.
                composer.endGroup(false);
            }

            // Closes the column node group opened at startGroup above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }



}
