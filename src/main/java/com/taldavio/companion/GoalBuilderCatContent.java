package com.taldavio.companion;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.unit.Dp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Column content for the goal builder card of one category. It shows the header and hint text,
 * then either a no-dogs notice or the full form with its Build Draft button.
 */
final class GoalBuilderCatContent extends Lambda implements Function3 {
    private final GbCat cat;
    private final MainActivity activity;
    private final MutableState<Boolean> dogExpandedDelegate;
    private final TaldaVioDogItem activeDog;
    private final MutableState<Boolean> catExpandedDelegate;
    private final Map<String, GbCat> cats;

    GoalBuilderCatContent(GbCat cat, MainActivity activity, MutableState<Boolean> dogExpandedDelegate,
            TaldaVioDogItem activeDog, MutableState<Boolean> catExpandedDelegate, Map<String, GbCat> cats) {
        super(3);
        this.cat = cat;
        this.activity = activity;
        this.dogExpandedDelegate = dogExpandedDelegate;
        this.activeDog = activeDog;
        this.catExpandedDelegate = catExpandedDelegate;
        this.cats = cats;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Generic entry point: unboxes the change flags and always returns Unit, so callers see
        // the typed body only.
        invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope columnScope, Composer composer, int changed) {
        // The receiver must not be null; its name marks this as the body passed to SummaryCard.
        Intrinsics.checkNotNullParameter(columnScope, "$this$SummaryCard");
        // When the masked flags equal 16 and the composer allows skipping, the whole body is
        // skipped and the form keeps what it last emitted.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is active; the end call below must stay paired with this
        // start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1943574256, changed, -1, "com.taldavio.companion.MainActivity.GoalBuilderSection.<anonymous>.<anonymous> (MainActivity.kt:4099)");
        }
        TextKt.Text__4IGK_g(cat.getIcon() + " " + cat.getLabel(), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion_2, Dp.constructor_impl(2)), composer, 6);
        TextKt.Text__4IGK_g("Fill in what you know — blanks will be filled with category hints when you tap Build Draft.", null, MainActivityKt.GpOnSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 390, 0, 65530);
        SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion_2, Dp.constructor_impl(8)), composer, 6);
        // With no dogs, only this notice is shown, so no field or Build Draft button exists to act
        // on.
        if (activity.getCurrentDogs().isEmpty()) {
            // Each branch has its own group key, so switching between them replaces its slots
            // instead of mixing them.
            composer.startReplaceGroup(776220457);
            TextKt.Text__4IGK_g("No dogs on this account. Add a dog profile first.", null, MainActivityKt.GpOnSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 390, 0, 65530);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(776640197);
            boolean dogMenuExpanded = MainActivity.GoalBuilderSection$lambda$150(dogExpandedDelegate);
            // The setter is built only when the slot is empty, on first composition, and then
            // reused, so it keeps the delegate captured at that time.
            composer.startReplaceGroup(-529141316);
            Object dogSetter = composer.rememberedValue();
            if (dogSetter == Composer.Companion_2.getEmpty()) {
                dogSetter = new DogExpandedSetter(dogExpandedDelegate);
                composer.updateRememberedValue(dogSetter);
            }
            composer.endReplaceGroup();
            // The menu box reads the expanded flag and writes it back through the remembered
            // setter; the menu content receives the same delegate to close it.
            ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(dogMenuExpanded, (Function1) dogSetter, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-775818890, true, new DogMenuContent(activeDog, dogExpandedDelegate, activity), composer, 54), composer, 3120, 4);
            boolean catMenuExpanded = MainActivity.GoalBuilderSection$lambda$147(catExpandedDelegate);
            // Same remember pattern as the dog menu, with a separate group key so the two cached
            // setters never share a slot.
            composer.startReplaceGroup(-529107812);
            Object catSetter = composer.rememberedValue();
            if (catSetter == Composer.Companion_2.getEmpty()) {
                catSetter = new CatExpandedSetter(catExpandedDelegate);
                composer.updateRememberedValue(catSetter);
            }
            composer.endReplaceGroup();
            ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(catMenuExpanded, (Function1) catSetter, null, (Function3) ComposableLambdaKt.rememberComposableLambda(763537567, true, new CatMenuContent(cat, catExpandedDelegate, cats, activity), composer, 54), composer, 3120, 4);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderProblem(), new ProblemChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_143$app_release(), (Function2) ComposableLambdaKt.rememberComposableLambda(-2020980173, true, new ProblemLabel(cat), composer, 54), null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 14156160, 805306368, 0, 7864120);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderDesired(), new DesiredChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_144$app_release(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1835547108, true, new DesiredLabel(cat), composer, 54), null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 14156160, 805306368, 0, 7864120);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderContext(), new ContextChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_145$app_release(), (Function2) ComposableLambdaKt.rememberComposableLambda(855416315, true, new ContextLabel(cat), composer, 54), null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156160, 12582912, 0, 8257336);
            // Unlike the fields around it, the trigger field uses a fixed label that does not
            // depend on the category.
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderTrigger(), new TriggerChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_146$app_release(), ComposableSingletons$MainActivityKt.INSTANCE.getLambda_147$app_release(), null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156160, 12582912, 0, 8257336);
            // Only the keyboard shown is numeric; the field does not filter input, so the budget
            // can still hold any text.
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, KeyboardType.Companion.getNumber_PjHm6EE(), 0, null, null, null, 123, null);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderBudget(), new BudgetChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_148$app_release(), null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 0, 8224696);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderReinforcer(), new ReinforcerChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_149$app_release(), (Function2) ComposableLambdaKt.rememberComposableLambda(338371992, true, new ReinforcerLabel(cat), composer, 54), null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156160, 12582912, 0, 8257336);
            // Inlined Row holding the safety-risk filter chip
            Alignment.Vertical vertical = Alignment.Companion_2.getCenterVertically();
            Modifier modifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null);
            // Four source markers open from here to the chip and four close after it; the starts
            // and ends must stay balanced.
            ComposerKt.sourceInformationMarkerStart(composer, 693286680, "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo");
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            MeasurePolicy policy = RowKt.rowMeasurePolicy(horizontal, vertical, composer, 48);
            ComposerKt.sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh");
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion_2.getConstructor();
            ComposerKt.sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp");
            // Node operations need a matching applier; anything else fails before a node is
            // touched.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Measure policy, locals, key hash and modifier are written to the node before the
            // chip is emitted inside it.
            Updater.set_impl_2(updater, policy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion_2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion_2.getSetCompositeKeyHash();
            // The key hash is stored and applied only on insertion or when it differs from the
            // remembered value, so unchanged recompositions skip the write.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion_2.getSetModifier());
            ComposerKt.sourceInformationMarkerStart(composer, -407840262, "C101@5126L9:Row.kt#2w3rfo");
            RowScope scope = (RowScope) RowScopeInstance.INSTANCE;
            // The chip shows the current safety-risk flag and flips it through the toggle on each
            // tap.
            ChipKt.FilterChip(activity.getGoalBuilderSafetyRisk(), new SafetyRiskToggle(activity), ComposableSingletons$MainActivityKt.INSTANCE.getLambda_150$app_release(), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // This closes the row node opened by startReusableNode above.
            composer.endNode();
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderCriteria(), new CriteriaChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_151$app_release(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1265631881, true, new CriteriaLabel(cat), composer, 54), null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 14156160, 805306368, 0, 7864120);
            OutlinedTextFieldKt.OutlinedTextField(activity.getGoalBuilderMaintenance(), new MaintenanceChange(activity), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, false, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_152$app_release(), (Function2) ComposableLambdaKt.rememberComposableLambda(1425331542, true, new MaintenanceLabel(cat), composer, 54), null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 14156160, 805306368, 0, 7864120);
            // The click handler receives the category shown in this card, so a draft is built for
            // that category.
            ButtonKt.Button(new BuildDraftClick(activity, cat), SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), false, null, null, null, null, null, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_153$app_release(), composer, 805306416, 508);
            // This closes the replace group opened for the form branch.
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
