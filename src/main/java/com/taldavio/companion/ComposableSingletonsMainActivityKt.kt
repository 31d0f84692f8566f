/*
 * Holds one object of 357 read-only properties, each built by passing an integer constant, the
 * flag false and one mainActivityLambda block to composableLambdaInstance, then casting the result
 * to a Compose content type. The JVM creates the object on first access and runs every initializer
 * in declaration order during that one pass. After that, every read of a property returns the same
 * shared instance. The casts give callers five shapes: a RowScope plus Composer plus Int function,
 * a ColumnScope plus Composer plus Int function, a Composer plus Int function, a @Composable
 * no-argument lambda and a @Composable RowScope extension lambda. Property numbers and block
 * suffixes follow four separate counting patterns, so find a property's block by reading its
 * initializer, not by its number.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Being a Kotlin object, this is created once, on first access, and never re-created. If any
 * initializer below throws, including a failed cast, the whole object fails to initialize. Every
 * later access to any property then fails too, not just the faulty one. Adding, removing or
 * reordering properties changes the order in which the calls run during that single initialization
 * pass.
 */
object ComposableSingletonsMainActivityKt {
    /**
     * The first argument is an integer constant. The second is false here and in every other
     * property of this object. The third is the block to wrap, here mainActivityLambda1. The cast
     * to a three-parameter function type lets callers invoke the result directly with a RowScope,
     * a Composer and an Int. Kotlin's runtime cast on a function type checks the arity, three
     * here, but not the parameter types, which are erased. A block with the right arity but the
     * wrong parameter types therefore fails only when it is called.
     */
    internal val lambda_1 = composableLambdaInstance(
        -1419808912, false,
        mainActivityLambda1
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * Property numbers and block suffixes diverge from here. lambda_2 wraps mainActivityLambda112,
     * and lambda_3 through lambda_9 continue with 223, 292, 303, 314, 325, 336 and 347. Search for
     * a block by its name rather than assuming lambda_N wraps mainActivityLambdaN. This is also
     * the first two-parameter shape, which takes only a Composer and an Int, with no layout scope.
     */
    internal val lambda_2 = composableLambdaInstance(
        -960271396, false,
        mainActivityLambda112
    ) as (Composer, Int) -> Unit
    /**
     * mainActivityLambda223 is taken here, so the ascending run that starts at lambda_100 goes
     * from 222 at lambda_299 straight to 225 at lambda_300.
     */
    internal val lambda_3 = composableLambdaInstance(
        -519755864, false,
        mainActivityLambda223
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * mainActivityLambda292 is taken here, so the consecutive run that starts at lambda_36 jumps
     * from 291 at lambda_39 to 293 at lambda_40.
     */
    internal val lambda_4 = composableLambdaInstance(
        121979434, false,
        mainActivityLambda292
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * mainActivityLambda303 is taken here, so that same run steps from 302 at lambda_49 to 304 at
     * lambda_50.
     */
    internal val lambda_5 = composableLambdaInstance(
        -198322315, false,
        mainActivityLambda303
    ) as (Composer, Int) -> Unit
    internal val lambda_6 = composableLambdaInstance(
        -743216084, false,
        mainActivityLambda314
    ) as (Composer, Int) -> Unit
    internal val lambda_7 = composableLambdaInstance(
        800720967, false,
        mainActivityLambda325
    ) as (Composer, Int) -> Unit
    internal val lambda_8 = composableLambdaInstance(
        791364222, false,
        mainActivityLambda336
    ) as (Composer, Int) -> Unit
    /**
     * This is the last entry of the first out-of-order group. Taking mainActivityLambda347 here is
     * why lambda_89 wraps 346 and lambda_90 wraps 348.
     */
    internal val lambda_9 = composableLambdaInstance(
        -228456885, false,
        mainActivityLambda347
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * A second pattern starts here. lambda_10 wraps mainActivityLambda2, and each following
     * property through lambda_35 adds 11 to the suffix. For example, lambda_11 wraps 13, lambda_12
     * wraps 24 and lambda_13 wraps 35.
     */
    internal val lambda_10 = composableLambdaInstance(
        -1601797060, false,
        mainActivityLambda2
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_11 = composableLambdaInstance(
        -1969290253, false,
        mainActivityLambda13
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_12 = composableLambdaInstance(
        -1997567848, false,
        mainActivityLambda24
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_13 = composableLambdaInstance(
        -1282019111, false,
        mainActivityLambda35
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_14 = composableLambdaInstance(
        -1534267117, false,
        mainActivityLambda46
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * Unlike its RowScope neighbours, this entry has the Composer-and-Int shape, so it cannot be
     * passed where a three-parameter RowScope block is expected. Its suffix, 57, still follows the
     * step-of-11 sequence.
     */
    internal val lambda_15 = composableLambdaInstance(
        -1666462782, false,
        mainActivityLambda57
    ) as (Composer, Int) -> Unit
    internal val lambda_16 = composableLambdaInstance(
        -712219732, false,
        mainActivityLambda68
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_17 = composableLambdaInstance(
        -1085004545, false,
        mainActivityLambda79
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_18 = composableLambdaInstance(
        -1358400447, false,
        mainActivityLambda90
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_19 = composableLambdaInstance(
        -495264829, false,
        mainActivityLambda101
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * The step here is 12, not 11. lambda_19 wraps 101, and 112 already belongs to lambda_2, so
     * lambda_20 takes 113. The sequence then resumes in steps of 11 from 113.
     */
    internal val lambda_20 = composableLambdaInstance(
        -252175558, false,
        mainActivityLambda113
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_21 = composableLambdaInstance(
        -1966581327, false,
        mainActivityLambda124
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_22 = composableLambdaInstance(
        -1709538676, false,
        mainActivityLambda135
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_23 through lambda_26 form a run of four Composer-and-Int entries, wrapping
     * mainActivityLambda146, 157, 168 and 179.
     */
    internal val lambda_23 = composableLambdaInstance(
        1858908770, false,
        mainActivityLambda146
    ) as (Composer, Int) -> Unit
    internal val lambda_24 = composableLambdaInstance(
        -389951925, false,
        mainActivityLambda157
    ) as (Composer, Int) -> Unit
    internal val lambda_25 = composableLambdaInstance(
        1195745164, false,
        mainActivityLambda168
    ) as (Composer, Int) -> Unit
    internal val lambda_26 = composableLambdaInstance(
        -1051541398, false,
        mainActivityLambda179
    ) as (Composer, Int) -> Unit
    internal val lambda_27 = composableLambdaInstance(
        -2146483031, false,
        mainActivityLambda190
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_28 = composableLambdaInstance(
        -1535033493, false,
        mainActivityLambda201
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_29 = composableLambdaInstance(
        -1217772972, false,
        mainActivityLambda212
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is a second 12-step in the same sequence. lambda_29 wraps 212, and 223 belongs to
     * lambda_3, so this entry takes 224.
     */
    internal val lambda_30 = composableLambdaInstance(
        493505395, false,
        mainActivityLambda224
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is the first entry cast with a ColumnScope first parameter. Such blocks expect the
     * scope of a vertical Column layout, while RowScope entries expect a horizontal Row's scope.
     * The two types are distinct, so one cannot be passed where the other is expected.
     */
    internal val lambda_31 = composableLambdaInstance(
        -1662153012, false,
        mainActivityLambda235
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_32 = composableLambdaInstance(
        -306418574, false,
        mainActivityLambda246
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_33 = composableLambdaInstance(
        -1882548375, false,
        mainActivityLambda257
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_34 = composableLambdaInstance(
        -2020034845, false,
        mainActivityLambda268
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is the last entry of the step-of-11 pattern. Its suffix, 279, is the largest that
     * pattern reaches.
     */
    internal val lambda_35 = composableLambdaInstance(
        -1279745612, false,
        mainActivityLambda279
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * A third pattern begins here. From lambda_36 the suffixes count up by one from 288, skipping
     * only the six values held by lambda_4 to lambda_9 (292, 303, 314, 325, 336 and 347). The run
     * ends at 357 with lambda_99.
     */
    internal val lambda_36 = composableLambdaInstance(
        -1586509547, false,
        mainActivityLambda288
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_37 = composableLambdaInstance(
        -1696293063, false,
        mainActivityLambda289
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_38 = composableLambdaInstance(
        987536907, false,
        mainActivityLambda290
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_39 = composableLambdaInstance(
        2047301196, false,
        mainActivityLambda291
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 293 rather than 292, because lambda_39 took 291 and 292 belongs to
     * lambda_4.
     */
    internal val lambda_40 = composableLambdaInstance(
        -761373417, false,
        mainActivityLambda293
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_41 = composableLambdaInstance(
        1082736767, false,
        mainActivityLambda294
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_42 and lambda_43 are both Composer-and-Int entries, wrapping 295 and 296, in the
     * middle of RowScope entries.
     */
    internal val lambda_42 = composableLambdaInstance(
        45879749, false,
        mainActivityLambda295
    ) as (Composer, Int) -> Unit
    internal val lambda_43 = composableLambdaInstance(
        282049572, false,
        mainActivityLambda296
    ) as (Composer, Int) -> Unit
    internal val lambda_44 = composableLambdaInstance(
        -1603104229, false,
        mainActivityLambda297
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_45 = composableLambdaInstance(
        1308508874, false,
        mainActivityLambda298
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_46 = composableLambdaInstance(
        -942022944, false,
        mainActivityLambda299
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_47 through lambda_50 are four Composer-and-Int entries in a row. All of them can be
     * invoked with just a Composer and an Int.
     */
    internal val lambda_47 = composableLambdaInstance(
        -241269689, false,
        mainActivityLambda300
    ) as (Composer, Int) -> Unit
    internal val lambda_48 = composableLambdaInstance(
        853556744, false,
        mainActivityLambda301
    ) as (Composer, Int) -> Unit
    internal val lambda_49 = composableLambdaInstance(
        -686023440, false,
        mainActivityLambda302
    ) as (Composer, Int) -> Unit
    internal val lambda_50 = composableLambdaInstance(
        -824808847, false,
        mainActivityLambda304
    ) as (Composer, Int) -> Unit
    internal val lambda_51 = composableLambdaInstance(
        -263736173, false,
        mainActivityLambda305
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_52 = composableLambdaInstance(
        1633583958, false,
        mainActivityLambda306
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is a single ColumnScope entry among RowScope neighbours, so check the scope type before
     * moving it between layouts.
     */
    internal val lambda_53 = composableLambdaInstance(
        523237573, false,
        mainActivityLambda307
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_54 = composableLambdaInstance(
        638424903, false,
        mainActivityLambda308
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_55 and lambda_56 are two more Composer-and-Int entries, wrapping 309 and 310.
     */
    internal val lambda_55 = composableLambdaInstance(
        -617225746, false,
        mainActivityLambda309
    ) as (Composer, Int) -> Unit
    internal val lambda_56 = composableLambdaInstance(
        -353528721, false,
        mainActivityLambda310
    ) as (Composer, Int) -> Unit
    internal val lambda_57 = composableLambdaInstance(
        -2033355176, false,
        mainActivityLambda311
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_58 = composableLambdaInstance(
        -342344685, false,
        mainActivityLambda312
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_59 = composableLambdaInstance(
        1515765663, false,
        mainActivityLambda313
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 315. Because 314 belongs to lambda_6, the suffixes of lambda_59 (313) and
     * lambda_60 are two apart.
     */
    internal val lambda_60 = composableLambdaInstance(
        -1770724694, false,
        mainActivityLambda315
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_61 = composableLambdaInstance(
        1086718124, false,
        mainActivityLambda316
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_62 = composableLambdaInstance(
        650855679, false,
        mainActivityLambda317
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_63 = composableLambdaInstance(
        -786668799, false,
        mainActivityLambda318
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_64 = composableLambdaInstance(
        365928677, false,
        mainActivityLambda319
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This ColumnScope entry is followed by three Composer-and-Int entries, lambda_66 to
     * lambda_68, wrapping 321, 322 and 323.
     */
    internal val lambda_65 = composableLambdaInstance(
        587460509, false,
        mainActivityLambda320
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_66 = composableLambdaInstance(
        392378169, false,
        mainActivityLambda321
    ) as (Composer, Int) -> Unit
    internal val lambda_67 = composableLambdaInstance(
        -612115856, false,
        mainActivityLambda322
    ) as (Composer, Int) -> Unit
    internal val lambda_68 = composableLambdaInstance(
        1935833649, false,
        mainActivityLambda323
    ) as (Composer, Int) -> Unit
    internal val lambda_69 = composableLambdaInstance(
        1270759183, false,
        mainActivityLambda324
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 326, skipping 325, which lambda_7 holds.
     */
    internal val lambda_70 = composableLambdaInstance(
        -1259359633, false,
        mainActivityLambda326
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_71 = composableLambdaInstance(
        -703248941, false,
        mainActivityLambda327
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is another lone ColumnScope entry inside the ascending run. Its block is
     * mainActivityLambda328.
     */
    internal val lambda_72 = composableLambdaInstance(
        -597394183, false,
        mainActivityLambda328
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_73 = composableLambdaInstance(
        -1486318289, false,
        mainActivityLambda329
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_74 = composableLambdaInstance(
        -2028896910, false,
        mainActivityLambda330
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_75 = composableLambdaInstance(
        -1873172738, false,
        mainActivityLambda331
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_76 = composableLambdaInstance(
        1870299598, false,
        mainActivityLambda332
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_77 = composableLambdaInstance(
        1120605167, false,
        mainActivityLambda333
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_78 = composableLambdaInstance(
        1070849736, false,
        mainActivityLambda334
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_79 through lambda_91 are thirteen consecutive Composer-and-Int entries. Their
     * suffixes run from 335 to 349, with gaps at 336 and 347 for lambda_8 and lambda_9.
     */
    internal val lambda_79 = composableLambdaInstance(
        -935918861, false,
        mainActivityLambda335
    ) as (Composer, Int) -> Unit
    internal val lambda_80 = composableLambdaInstance(
        -1228989654, false,
        mainActivityLambda337
    ) as (Composer, Int) -> Unit
    internal val lambda_81 = composableLambdaInstance(
        -1740001813, false,
        mainActivityLambda338
    ) as (Composer, Int) -> Unit
    internal val lambda_82 = composableLambdaInstance(
        2043953324, false,
        mainActivityLambda339
    ) as (Composer, Int) -> Unit
    internal val lambda_83 = composableLambdaInstance(
        1188288746, false,
        mainActivityLambda340
    ) as (Composer, Int) -> Unit
    internal val lambda_84 = composableLambdaInstance(
        -1279869087, false,
        mainActivityLambda341
    ) as (Composer, Int) -> Unit
    internal val lambda_85 = composableLambdaInstance(
        -2114583858, false,
        mainActivityLambda342
    ) as (Composer, Int) -> Unit
    internal val lambda_86 = composableLambdaInstance(
        226373893, false,
        mainActivityLambda343
    ) as (Composer, Int) -> Unit
    internal val lambda_87 = composableLambdaInstance(
        1558685154, false,
        mainActivityLambda344
    ) as (Composer, Int) -> Unit
    internal val lambda_88 = composableLambdaInstance(
        1360702827, false,
        mainActivityLambda345
    ) as (Composer, Int) -> Unit
    internal val lambda_89 = composableLambdaInstance(
        -1107455006, false,
        mainActivityLambda346
    ) as (Composer, Int) -> Unit
    internal val lambda_90 = composableLambdaInstance(
        1533116908, false,
        mainActivityLambda348
    ) as (Composer, Int) -> Unit
    internal val lambda_91 = composableLambdaInstance(
        1705530989, false,
        mainActivityLambda349
    ) as (Composer, Int) -> Unit
    /**
     * After the Composer-only block, lambda_92 to lambda_95 return to the RowScope shape.
     * lambda_96 is Composer-only, and lambda_97 to lambda_99 are RowScope again.
     */
    internal val lambda_92 = composableLambdaInstance(
        119189983, false,
        mainActivityLambda350
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_93 = composableLambdaInstance(
        -634829416, false,
        mainActivityLambda351
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_94 = composableLambdaInstance(
        1797733517, false,
        mainActivityLambda352
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_95 = composableLambdaInstance(
        -639123431, false,
        mainActivityLambda353
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_96 = composableLambdaInstance(
        -525441382, false,
        mainActivityLambda354
    ) as (Composer, Int) -> Unit
    internal val lambda_97 = composableLambdaInstance(
        -356112016, false,
        mainActivityLambda355
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_98 = composableLambdaInstance(
        880718569, false,
        mainActivityLambda356
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is the last entry of the third pattern. No property after this one wraps a suffix above
     * 357.
     */
    internal val lambda_99 = composableLambdaInstance(
        -502528622, false,
        mainActivityLambda357
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * A fourth pattern begins here. From lambda_100 to lambda_357 the suffixes rise by one from 3,
     * skipping every value already held by the step-of-11 group or by lambda_2 and lambda_3. For
     * example, 13 is skipped because lambda_11 holds it.
     */
    internal val lambda_100 = composableLambdaInstance(
        191991303, false,
        mainActivityLambda3
    ) as (ColumnScope, Composer, Int) -> Unit
    /**
     * lambda_101 through lambda_104 are four Composer-and-Int entries, wrapping suffixes 4 to 7.
     */
    internal val lambda_101 = composableLambdaInstance(
        -2138595184, false,
        mainActivityLambda4
    ) as (Composer, Int) -> Unit
    internal val lambda_102 = composableLambdaInstance(
        716746681, false,
        mainActivityLambda5
    ) as (Composer, Int) -> Unit
    internal val lambda_103 = composableLambdaInstance(
        -1239400232, false,
        mainActivityLambda6
    ) as (Composer, Int) -> Unit
    internal val lambda_104 = composableLambdaInstance(
        1099420151, false,
        mainActivityLambda7
    ) as (Composer, Int) -> Unit
    internal val lambda_105 = composableLambdaInstance(
        -2074870564, false,
        mainActivityLambda8
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_106 = composableLambdaInstance(
        -416200294, false,
        mainActivityLambda9
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_107 = composableLambdaInstance(
        -1536116139, false,
        mainActivityLambda10
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_108 = composableLambdaInstance(
        -1405953545, false,
        mainActivityLambda11
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_109 = composableLambdaInstance(
        -1917434464, false,
        mainActivityLambda12
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 14, skipping 13, which lambda_11 holds. That makes it the first visible gap
     * in the fourth pattern.
     */
    internal val lambda_110 = composableLambdaInstance(
        446114617, false,
        mainActivityLambda14
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_111 = composableLambdaInstance(
        -790805645, false,
        mainActivityLambda15
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_112 = composableLambdaInstance(
        -487865679, false,
        mainActivityLambda16
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_113 = composableLambdaInstance(
        1709125212, false,
        mainActivityLambda17
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_114 = composableLambdaInstance(
        963664300, false,
        mainActivityLambda18
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_115 = composableLambdaInstance(
        1459069287, false,
        mainActivityLambda19
    ) as @Composable RowScope.() -> Unit
    internal val lambda_116 = composableLambdaInstance(
        1099022629, false,
        mainActivityLambda20
    ) as @Composable RowScope.() -> Unit
    /**
     * lambda_117 through lambda_121 are five Composer-and-Int entries. lambda_120 wraps 25 because
     * 24 belongs to lambda_12.
     */
    internal val lambda_117 = composableLambdaInstance(
        -1539605306, false,
        mainActivityLambda21
    ) as (Composer, Int) -> Unit
    internal val lambda_118 = composableLambdaInstance(
        -1094067995, false,
        mainActivityLambda22
    ) as (Composer, Int) -> Unit
    internal val lambda_119 = composableLambdaInstance(
        -1323250435, false,
        mainActivityLambda23
    ) as (Composer, Int) -> Unit
    internal val lambda_120 = composableLambdaInstance(
        186771390, false,
        mainActivityLambda25
    ) as (Composer, Int) -> Unit
    internal val lambda_121 = composableLambdaInstance(
        -1148602339, false,
        mainActivityLambda26
    ) as (Composer, Int) -> Unit
    internal val lambda_122 = composableLambdaInstance(
        -546034505, false,
        mainActivityLambda27
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_123 = composableLambdaInstance(
        317101113, false,
        mainActivityLambda28
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_124 = composableLambdaInstance(
        1033557660, false,
        mainActivityLambda29
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_125 = composableLambdaInstance(
        -1977467148, false,
        mainActivityLambda30
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_126 through lambda_136 are eleven consecutive Composer-and-Int entries. They wrap
     * suffixes 31 to 42, leaving out 35, which lambda_13 holds.
     */
    internal val lambda_126 = composableLambdaInstance(
        -1326624614, false,
        mainActivityLambda31
    ) as (Composer, Int) -> Unit
    internal val lambda_127 = composableLambdaInstance(
        1734967363, false,
        mainActivityLambda32
    ) as (Composer, Int) -> Unit
    internal val lambda_128 = composableLambdaInstance(
        -1261715216, false,
        mainActivityLambda33
    ) as (Composer, Int) -> Unit
    internal val lambda_129 = composableLambdaInstance(
        -311610599, false,
        mainActivityLambda34
    ) as (Composer, Int) -> Unit
    internal val lambda_130 = composableLambdaInstance(
        -553307912, false,
        mainActivityLambda36
    ) as (Composer, Int) -> Unit
    internal val lambda_131 = composableLambdaInstance(
        -795005225, false,
        mainActivityLambda37
    ) as (Composer, Int) -> Unit
    internal val lambda_132 = composableLambdaInstance(
        -1036702538, false,
        mainActivityLambda38
    ) as (Composer, Int) -> Unit
    internal val lambda_133 = composableLambdaInstance(
        -1278399851, false,
        mainActivityLambda39
    ) as (Composer, Int) -> Unit
    internal val lambda_134 = composableLambdaInstance(
        1859672403, false,
        mainActivityLambda40
    ) as (Composer, Int) -> Unit
    internal val lambda_135 = composableLambdaInstance(
        -1520097164, false,
        mainActivityLambda41
    ) as (Composer, Int) -> Unit
    internal val lambda_136 = composableLambdaInstance(
        -1761794477, false,
        mainActivityLambda42
    ) as (Composer, Int) -> Unit
    internal val lambda_137 = composableLambdaInstance(
        603245786, false,
        mainActivityLambda43
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_138 = composableLambdaInstance(
        -1727462916, false,
        mainActivityLambda44
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This ColumnScope entry wraps 45 and sits between RowScope entries. lambda_140 then skips 46,
     * which belongs to lambda_14.
     */
    internal val lambda_139 = composableLambdaInstance(
        274543602, false,
        mainActivityLambda45
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_140 = composableLambdaInstance(
        1187514651, false,
        mainActivityLambda47
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_141 = composableLambdaInstance(
        1891162268, false,
        mainActivityLambda48
    ) as (Composer, Int) -> Unit
    internal val lambda_142 = composableLambdaInstance(
        -363045307, false,
        mainActivityLambda49
    ) as (Composer, Int) -> Unit
    internal val lambda_143 = composableLambdaInstance(
        -2078962446, false,
        mainActivityLambda50
    ) as @Composable () -> Unit
    internal val lambda_144 = composableLambdaInstance(
        -1721936613, false,
        mainActivityLambda51
    ) as @Composable () -> Unit
    internal val lambda_145 = composableLambdaInstance(
        969026810, false,
        mainActivityLambda52
    ) as @Composable () -> Unit
    internal val lambda_146 = composableLambdaInstance(
        -634977063, false,
        mainActivityLambda53
    ) as @Composable () -> Unit
    internal val lambda_147 = composableLambdaInstance(
        -748587558, false,
        mainActivityLambda54
    ) as @Composable () -> Unit
    internal val lambda_148 = composableLambdaInstance(
        2055986360, false,
        mainActivityLambda55
    ) as @Composable () -> Unit
    internal val lambda_149 = composableLambdaInstance(
        451982487, false,
        mainActivityLambda56
    ) as @Composable () -> Unit
    internal val lambda_150 = composableLambdaInstance(
        -1209559211, false,
        mainActivityLambda58
    ) as @Composable () -> Unit
    internal val lambda_151 = composableLambdaInstance(
        -1152021386, false,
        mainActivityLambda59
    ) as @Composable () -> Unit
    internal val lambda_152 = composableLambdaInstance(
        1538942037, false,
        mainActivityLambda60
    ) as @Composable () -> Unit
    internal val lambda_153 = composableLambdaInstance(
        -1111370532, false,
        mainActivityLambda61
    ) as @Composable RowScope.() -> Unit
    internal val lambda_154 = composableLambdaInstance(
        1620892195, false,
        mainActivityLambda62
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_155 = composableLambdaInstance(
        973074277, false,
        mainActivityLambda63
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_156 = composableLambdaInstance(
        -1963960411, false,
        mainActivityLambda64
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_157 = composableLambdaInstance(
        -835003591, false,
        mainActivityLambda65
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_158 through lambda_162 are five ColumnScope entries in a row. They wrap 66, 67, 69,
     * 70 and 71, leaving out 68, which lambda_16 holds.
     */
    internal val lambda_158 = composableLambdaInstance(
        -1110251754, false,
        mainActivityLambda66
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_159 = composableLambdaInstance(
        -386961321, false,
        mainActivityLambda67
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_160 = composableLambdaInstance(
        336329112, false,
        mainActivityLambda69
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_161 = composableLambdaInstance(
        1059619545, false,
        mainActivityLambda70
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_162 = composableLambdaInstance(
        1782909978, false,
        mainActivityLambda71
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_163 = composableLambdaInstance(
        1701742078, false,
        mainActivityLambda72
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_164 = composableLambdaInstance(
        350232298, false,
        mainActivityLambda73
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_165 = composableLambdaInstance(
        -248684696, false,
        mainActivityLambda74
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This ColumnScope entry is surrounded by RowScope entries, and the next two, lambda_168 and
     * lambda_169, are Composer-and-Int.
     */
    internal val lambda_166 = composableLambdaInstance(
        150134585, false,
        mainActivityLambda75
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_167 = composableLambdaInstance(
        2059897119, false,
        mainActivityLambda76
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_168 = composableLambdaInstance(
        946122359, false,
        mainActivityLambda77
    ) as (Composer, Int) -> Unit
    internal val lambda_169 = composableLambdaInstance(
        1994973382, false,
        mainActivityLambda78
    ) as (Composer, Int) -> Unit
    /**
     * lambda_170 and lambda_171 are ColumnScope entries. The first wraps 80 because 79 belongs to
     * lambda_17.
     */
    internal val lambda_170 = composableLambdaInstance(
        2100684383, false,
        mainActivityLambda80
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_171 = composableLambdaInstance(
        1923359714, false,
        mainActivityLambda81
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_172 = composableLambdaInstance(
        -1782889195, false,
        mainActivityLambda82
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_173 = composableLambdaInstance(
        -902540148, false,
        mainActivityLambda83
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_174 = composableLambdaInstance(
        382522381, false,
        mainActivityLambda84
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_175 = composableLambdaInstance(
        1916014423, false,
        mainActivityLambda85
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_176 through lambda_181 are six ColumnScope entries in a row. lambda_180 wraps 91
     * because 90 belongs to lambda_18.
     */
    internal val lambda_176 = composableLambdaInstance(
        977882984, false,
        mainActivityLambda86
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_177 = composableLambdaInstance(
        161851985, false,
        mainActivityLambda87
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_178 = composableLambdaInstance(
        1315045192, false,
        mainActivityLambda88
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_179 = composableLambdaInstance(
        -2014359287, false,
        mainActivityLambda89
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_180 = composableLambdaInstance(
        -1048796470, false,
        mainActivityLambda91
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_181 = composableLambdaInstance(
        -83233653, false,
        mainActivityLambda92
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_182 = composableLambdaInstance(
        -676225638, false,
        mainActivityLambda93
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_183 = composableLambdaInstance(
        -1586444902, false,
        mainActivityLambda94
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_184 through lambda_187 are four more ColumnScope entries, wrapping 95 to 98.
     */
    internal val lambda_184 = composableLambdaInstance(
        -130905632, false,
        mainActivityLambda95
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_185 = composableLambdaInstance(
        1258345417, false,
        mainActivityLambda96
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_186 = composableLambdaInstance(
        1126021672, false,
        mainActivityLambda97
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_187 = composableLambdaInstance(
        993697927, false,
        mainActivityLambda98
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_188 = composableLambdaInstance(
        227067547, false,
        mainActivityLambda99
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_189 = composableLambdaInstance(
        -1487338222, false,
        mainActivityLambda100
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 102, skipping 101, which lambda_19 holds.
     */
    internal val lambda_190 = composableLambdaInstance(
        -821635138, false,
        mainActivityLambda102
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_191 = composableLambdaInstance(
        223989636, false,
        mainActivityLambda103
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_192 = composableLambdaInstance(
        756991875, false,
        mainActivityLambda104
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_193 = composableLambdaInstance(
        -2075258694, false,
        mainActivityLambda105
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_194 = composableLambdaInstance(
        451357346, false,
        mainActivityLambda106
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_195 = composableLambdaInstance(
        1914074073, false,
        mainActivityLambda107
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_196 = composableLambdaInstance(
        145722817, false,
        mainActivityLambda108
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_197 = composableLambdaInstance(
        1608439544, false,
        mainActivityLambda109
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_198 = composableLambdaInstance(
        -159911712, false,
        mainActivityLambda110
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_199 = composableLambdaInstance(
        1302805015, false,
        mainActivityLambda111
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * The gap here is three. lambda_199 wraps 111, 112 belongs to lambda_2 and 113 belongs to
     * lambda_20, so this entry takes 114.
     */
    internal val lambda_200 = composableLambdaInstance(
        289067817, false,
        mainActivityLambda114
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_201 = composableLambdaInstance(
        1882527616, false,
        mainActivityLambda115
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_202 = composableLambdaInstance(
        226996651, false,
        mainActivityLambda116
    ) as (ColumnScope, Composer, Int) -> Unit
    /**
     * lambda_203 through lambda_206 are four Composer-and-Int entries, wrapping 117 to 120.
     */
    internal val lambda_203 = composableLambdaInstance(
        583809690, false,
        mainActivityLambda117
    ) as (Composer, Int) -> Unit
    internal val lambda_204 = composableLambdaInstance(
        -1698966268, false,
        mainActivityLambda118
    ) as (Composer, Int) -> Unit
    internal val lambda_205 = composableLambdaInstance(
        1984473083, false,
        mainActivityLambda119
    ) as (Composer, Int) -> Unit
    internal val lambda_206 = composableLambdaInstance(
        -1213176324, false,
        mainActivityLambda120
    ) as (Composer, Int) -> Unit
    internal val lambda_207 = composableLambdaInstance(
        280249946, false,
        mainActivityLambda121
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_208 = composableLambdaInstance(
        523758934, false,
        mainActivityLambda122
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_209 = composableLambdaInstance(
        318889046, false,
        mainActivityLambda123
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 125, skipping 124, which lambda_21 holds.
     */
    internal val lambda_210 = composableLambdaInstance(
        -1128582891, false,
        mainActivityLambda125
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_211 = composableLambdaInstance(
        -1139455241, false,
        mainActivityLambda126
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_212 = composableLambdaInstance(
        -1520999870, false,
        mainActivityLambda127
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_213 = composableLambdaInstance(
        1360689449, false,
        mainActivityLambda128
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_214 = composableLambdaInstance(
        253070669, false,
        mainActivityLambda129
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_215 = composableLambdaInstance(
        -1522867495, false,
        mainActivityLambda130
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_216 = composableLambdaInstance(
        -898322435, false,
        mainActivityLambda131
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_217 through lambda_223 are seven Composer-and-Int entries. lambda_220 wraps 136
     * because 135 belongs to lambda_22.
     */
    internal val lambda_217 = composableLambdaInstance(
        -1046391038, false,
        mainActivityLambda132
    ) as (Composer, Int) -> Unit
    internal val lambda_218 = composableLambdaInstance(
        -228495677, false,
        mainActivityLambda133
    ) as (Composer, Int) -> Unit
    internal val lambda_219 = composableLambdaInstance(
        -1035632482, false,
        mainActivityLambda134
    ) as (Composer, Int) -> Unit
    internal val lambda_220 = composableLambdaInstance(
        2068277127, false,
        mainActivityLambda136
    ) as (Composer, Int) -> Unit
    internal val lambda_221 = composableLambdaInstance(
        -1856851897, false,
        mainActivityLambda137
    ) as (Composer, Int) -> Unit
    internal val lambda_222 = composableLambdaInstance(
        292978928, false,
        mainActivityLambda138
    ) as (Composer, Int) -> Unit
    internal val lambda_223 = composableLambdaInstance(
        689077675, false,
        mainActivityLambda139
    ) as (Composer, Int) -> Unit
    internal val lambda_224 = composableLambdaInstance(
        -491481108, false,
        mainActivityLambda140
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_225 = composableLambdaInstance(
        -2075352692, false,
        mainActivityLambda141
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_226 = composableLambdaInstance(
        176658058, false,
        mainActivityLambda142
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_227 = composableLambdaInstance(
        1817321857, false,
        mainActivityLambda143
    ) as @Composable () -> Unit
    internal val lambda_228 = composableLambdaInstance(
        -451566728, false,
        mainActivityLambda144
    ) as @Composable () -> Unit
    internal val lambda_229 = composableLambdaInstance(
        -910202247, false,
        mainActivityLambda145
    ) as @Composable () -> Unit
    internal val lambda_230 = composableLambdaInstance(
        -1368837766, false,
        mainActivityLambda147
    ) as @Composable () -> Unit
    internal val lambda_231 = composableLambdaInstance(
        -1827473285, false,
        mainActivityLambda148
    ) as @Composable () -> Unit
    internal val lambda_232 = composableLambdaInstance(
        -1845585705, false,
        mainActivityLambda149
    ) as @Composable RowScope.() -> Unit
    internal val lambda_233 = composableLambdaInstance(
        1314133478, false,
        mainActivityLambda150
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_234 = composableLambdaInstance(
        -688101310, false,
        mainActivityLambda151
    ) as (ColumnScope, Composer, Int) -> Unit
    /**
     * lambda_235 through lambda_238 are four Composer-and-Int entries, wrapping 152 to 155.
     */
    internal val lambda_235 = composableLambdaInstance(
        -978030183, false,
        mainActivityLambda152
    ) as (Composer, Int) -> Unit
    internal val lambda_236 = composableLambdaInstance(
        1096402435, false,
        mainActivityLambda153
    ) as (Composer, Int) -> Unit
    internal val lambda_237 = composableLambdaInstance(
        -1172486150, false,
        mainActivityLambda154
    ) as (Composer, Int) -> Unit
    internal val lambda_238 = composableLambdaInstance(
        -1631121669, false,
        mainActivityLambda155
    ) as (Composer, Int) -> Unit
    internal val lambda_239 = composableLambdaInstance(
        59132873, false,
        mainActivityLambda156
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 158, skipping 157, which lambda_24 holds. The next three entries are
     * ColumnScope.
     */
    internal val lambda_240 = composableLambdaInstance(
        -1130427234, false,
        mainActivityLambda158
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_241 = composableLambdaInstance(
        -176095663, false,
        mainActivityLambda159
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_242 = composableLambdaInstance(
        1118323184, false,
        mainActivityLambda160
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_243 = composableLambdaInstance(
        -1882225265, false,
        mainActivityLambda161
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_244 = composableLambdaInstance(
        669609898, false,
        mainActivityLambda162
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_245 = composableLambdaInstance(
        481103379, false,
        mainActivityLambda163
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_246 = composableLambdaInstance(
        -1617869864, false,
        mainActivityLambda164
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_247 through lambda_258 are twelve consecutive Composer-and-Int entries. lambda_250
     * wraps 169 because 168 belongs to lambda_25.
     */
    internal val lambda_247 = composableLambdaInstance(
        40796698, false,
        mainActivityLambda165
    ) as (Composer, Int) -> Unit
    internal val lambda_248 = composableLambdaInstance(
        858692059, false,
        mainActivityLambda166
    ) as (Composer, Int) -> Unit
    internal val lambda_249 = composableLambdaInstance(
        -1362173623, false,
        mainActivityLambda167
    ) as (Composer, Int) -> Unit
    internal val lambda_250 = composableLambdaInstance(
        -1051934123, false,
        mainActivityLambda169
    ) as (Composer, Int) -> Unit
    internal val lambda_251 = composableLambdaInstance(
        1776265411, false,
        mainActivityLambda170
    ) as (Composer, Int) -> Unit
    internal val lambda_252 = composableLambdaInstance(
        1794692164, false,
        mainActivityLambda171
    ) as (Composer, Int) -> Unit
    internal val lambda_253 = composableLambdaInstance(
        856487458, false,
        mainActivityLambda172
    ) as (Composer, Int) -> Unit
    internal val lambda_254 = composableLambdaInstance(
        874914211, false,
        mainActivityLambda173
    ) as (Composer, Int) -> Unit
    internal val lambda_255 = composableLambdaInstance(
        -63290495, false,
        mainActivityLambda174
    ) as (Composer, Int) -> Unit
    internal val lambda_256 = composableLambdaInstance(
        -44863742, false,
        mainActivityLambda175
    ) as (Composer, Int) -> Unit
    internal val lambda_257 = composableLambdaInstance(
        -983068448, false,
        mainActivityLambda176
    ) as (Composer, Int) -> Unit
    internal val lambda_258 = composableLambdaInstance(
        -964641695, false,
        mainActivityLambda177
    ) as (Composer, Int) -> Unit
    /**
     * lambda_259 through lambda_262 are RowScope entries. lambda_260 wraps 180 because 179 belongs
     * to lambda_26.
     */
    internal val lambda_259 = composableLambdaInstance(
        595706628, false,
        mainActivityLambda178
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_260 = composableLambdaInstance(
        1747853923, false,
        mainActivityLambda180
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_261 = composableLambdaInstance(
        1984943265, false,
        mainActivityLambda181
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_262 = composableLambdaInstance(
        2146214627, false,
        mainActivityLambda182
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_263 through lambda_273 are eleven Composer-and-Int entries. lambda_270 wraps 191
     * because 190 belongs to lambda_27.
     */
    internal val lambda_263 = composableLambdaInstance(
        1645695525, false,
        mainActivityLambda183
    ) as (Composer, Int) -> Unit
    internal val lambda_264 = composableLambdaInstance(
        879768910, false,
        mainActivityLambda184
    ) as (Composer, Int) -> Unit
    internal val lambda_265 = composableLambdaInstance(
        -31110833, false,
        mainActivityLambda185
    ) as (Composer, Int) -> Unit
    internal val lambda_266 = composableLambdaInstance(
        2111900205, false,
        mainActivityLambda186
    ) as (Composer, Int) -> Unit
    internal val lambda_267 = composableLambdaInstance(
        1201020462, false,
        mainActivityLambda187
    ) as (Composer, Int) -> Unit
    internal val lambda_268 = composableLambdaInstance(
        747494351, false,
        mainActivityLambda188
    ) as (Composer, Int) -> Unit
    internal val lambda_269 = composableLambdaInstance(
        -950935796, false,
        mainActivityLambda189
    ) as (Composer, Int) -> Unit
    internal val lambda_270 = composableLambdaInstance(
        -1861815539, false,
        mainActivityLambda191
    ) as (Composer, Int) -> Unit
    internal val lambda_271 = composableLambdaInstance(
        281195499, false,
        mainActivityLambda192
    ) as (Composer, Int) -> Unit
    internal val lambda_272 = composableLambdaInstance(
        1513326794, false,
        mainActivityLambda193
    ) as (Composer, Int) -> Unit
    internal val lambda_273 = composableLambdaInstance(
        -1549509207, false,
        mainActivityLambda194
    ) as (Composer, Int) -> Unit
    internal val lambda_274 = composableLambdaInstance(
        -135030769, false,
        mainActivityLambda195
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_275 = composableLambdaInstance(
        673841407, false,
        mainActivityLambda196
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_276 = composableLambdaInstance(
        1213716452, false,
        mainActivityLambda197
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is a single ColumnScope entry among RowScope neighbours. Its block is
     * mainActivityLambda198.
     */
    internal val lambda_277 = composableLambdaInstance(
        1669066104, false,
        mainActivityLambda198
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_278 = composableLambdaInstance(
        -857589777, false,
        mainActivityLambda199
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_279 = composableLambdaInstance(
        -1967974120, false,
        mainActivityLambda200
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 202, skipping 201, which lambda_28 holds.
     */
    internal val lambda_280 = composableLambdaInstance(
        1815243644, false,
        mainActivityLambda202
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_281 = composableLambdaInstance(
        -1374860083, false,
        mainActivityLambda203
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_282 = composableLambdaInstance(
        -1145093096, false,
        mainActivityLambda204
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_283 = composableLambdaInstance(
        -967835161, false,
        mainActivityLambda205
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_284 = composableLambdaInstance(
        -666385947, false,
        mainActivityLambda206
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_285 = composableLambdaInstance(
        -2069531882, false,
        mainActivityLambda207
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This ColumnScope entry is followed by two Composer-and-Int entries, lambda_287 and
     * lambda_288.
     */
    internal val lambda_286 = composableLambdaInstance(
        -1267309470, false,
        mainActivityLambda208
    ) as (ColumnScope, Composer, Int) -> Unit
    internal val lambda_287 = composableLambdaInstance(
        357046493, false,
        mainActivityLambda209
    ) as (Composer, Int) -> Unit
    internal val lambda_288 = composableLambdaInstance(
        -735326306, false,
        mainActivityLambda210
    ) as (Composer, Int) -> Unit
    internal val lambda_289 = composableLambdaInstance(
        29616140, false,
        mainActivityLambda211
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 213, skipping 212, which lambda_29 holds.
     */
    internal val lambda_290 = composableLambdaInstance(
        1150096074, false,
        mainActivityLambda213
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_291 = composableLambdaInstance(
        1043033969, false,
        mainActivityLambda214
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_292 = composableLambdaInstance(
        -896436096, false,
        mainActivityLambda215
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_293 = composableLambdaInstance(
        572157476, false,
        mainActivityLambda216
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_294 = composableLambdaInstance(
        182732036, false,
        mainActivityLambda217
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_295 = composableLambdaInstance(
        -1600410082, false,
        mainActivityLambda218
    ) as @Composable () -> Unit
    internal val lambda_296 = composableLambdaInstance(
        1218920072, false,
        mainActivityLambda219
    ) as @Composable () -> Unit
    internal val lambda_297 = composableLambdaInstance(
        -235405209, false,
        mainActivityLambda220
    ) as @Composable () -> Unit
    internal val lambda_298 = composableLambdaInstance(
        155789951, false,
        mainActivityLambda221
    ) as @Composable () -> Unit
    internal val lambda_299 = composableLambdaInstance(
        -1586433890, false,
        mainActivityLambda222
    ) as @Composable () -> Unit
    internal val lambda_300 = composableLambdaInstance(
        1251736030, false,
        mainActivityLambda225
    ) as @Composable RowScope.() -> Unit
    internal val lambda_301 = composableLambdaInstance(
        1721799062, false,
        mainActivityLambda226
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_302 = composableLambdaInstance(
        1846113390, false,
        mainActivityLambda227
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_303 = composableLambdaInstance(
        2130463787, false,
        mainActivityLambda228
    ) as @Composable () -> Unit
    internal val lambda_304 = composableLambdaInstance(
        1359530516, false,
        mainActivityLambda229
    ) as @Composable () -> Unit
    internal val lambda_305 = composableLambdaInstance(
        2017913395, false,
        mainActivityLambda230
    ) as @Composable () -> Unit
    internal val lambda_306 = composableLambdaInstance(
        -1618671022, false,
        mainActivityLambda231
    ) as @Composable () -> Unit
    internal val lambda_307 = composableLambdaInstance(
        -960288143, false,
        mainActivityLambda232
    ) as @Composable () -> Unit
    internal val lambda_308 = composableLambdaInstance(
        83499826, false,
        mainActivityLambda233
    ) as @Composable () -> Unit
    internal val lambda_309 = composableLambdaInstance(
        -301905264, false,
        mainActivityLambda234
    ) as @Composable () -> Unit
    internal val lambda_310 = composableLambdaInstance(
        782932947, false,
        mainActivityLambda236
    ) as @Composable RowScope.() -> Unit
    internal val lambda_311 = composableLambdaInstance(
        166859895, false,
        mainActivityLambda237
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_312 = composableLambdaInstance(
        341930942, false,
        mainActivityLambda238
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_313 = composableLambdaInstance(
        -415017028, false,
        mainActivityLambda239
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_314 = composableLambdaInstance(
        -1054001788, false,
        mainActivityLambda240
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_315 through lambda_317 are three Composer-and-Int entries, wrapping 241 to 243.
     */
    internal val lambda_315 = composableLambdaInstance(
        662493313, false,
        mainActivityLambda241
    ) as (Composer, Int) -> Unit
    internal val lambda_316 = composableLambdaInstance(
        322026666, false,
        mainActivityLambda242
    ) as (Composer, Int) -> Unit
    internal val lambda_317 = composableLambdaInstance(
        -244885367, false,
        mainActivityLambda243
    ) as (Composer, Int) -> Unit
    internal val lambda_318 = composableLambdaInstance(
        255121011, false,
        mainActivityLambda244
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_319 = composableLambdaInstance(
        -1545145431, false,
        mainActivityLambda245
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 247, skipping 246, which lambda_32 holds.
     */
    internal val lambda_320 = composableLambdaInstance(
        1341813046, false,
        mainActivityLambda247
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_321 = composableLambdaInstance(
        -1320217716, false,
        mainActivityLambda248
    ) as @Composable () -> Unit
    internal val lambda_322 = composableLambdaInstance(
        -1979283797, false,
        mainActivityLambda249
    ) as @Composable () -> Unit
    internal val lambda_323 = composableLambdaInstance(
        550654659, false,
        mainActivityLambda250
    ) as @Composable () -> Unit
    internal val lambda_324 = composableLambdaInstance(
        -1451656670, false,
        mainActivityLambda251
    ) as @Composable () -> Unit
    internal val lambda_325 = composableLambdaInstance(
        -514312572, false,
        mainActivityLambda252
    ) as @Composable () -> Unit
    internal val lambda_326 = composableLambdaInstance(
        -1579279803, false,
        mainActivityLambda253
    ) as @Composable () -> Unit
    internal val lambda_327 = composableLambdaInstance(
        713376164, false,
        mainActivityLambda254
    ) as @Composable () -> Unit
    internal val lambda_328 = composableLambdaInstance(
        -1814981529, false,
        mainActivityLambda255
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_329 = composableLambdaInstance(
        712560628, false,
        mainActivityLambda256
    ) as (ColumnScope, Composer, Int) -> Unit
    /**
     * This entry wraps 258, skipping 257, which lambda_33 holds. It follows the ColumnScope entry
     * lambda_329.
     */
    internal val lambda_330 = composableLambdaInstance(
        -889404043, false,
        mainActivityLambda258
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_331 = composableLambdaInstance(
        -1638805956, false,
        mainActivityLambda259
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_332 = composableLambdaInstance(
        -1363377111, false,
        mainActivityLambda260
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_333 = composableLambdaInstance(
        120112445, false,
        mainActivityLambda261
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_334 = composableLambdaInstance(
        1558024369, false,
        mainActivityLambda262
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_335 = composableLambdaInstance(
        -900267746, false,
        mainActivityLambda263
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_336 = composableLambdaInstance(
        -298916645, false,
        mainActivityLambda264
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_337 = composableLambdaInstance(
        -1021586185, false,
        mainActivityLambda265
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This is a single Composer-and-Int entry between RowScope entries, so its call sites pass no
     * scope.
     */
    internal val lambda_338 = composableLambdaInstance(
        -817464628, false,
        mainActivityLambda266
    ) as (Composer, Int) -> Unit
    internal val lambda_339 = composableLambdaInstance(
        1222559612, false,
        mainActivityLambda267
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * This entry wraps 269, skipping 268, which lambda_34 holds.
     */
    internal val lambda_340 = composableLambdaInstance(
        -1328799748, false,
        mainActivityLambda269
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_341 through lambda_345 are five Composer-and-Int entries, wrapping 270 to 274.
     */
    internal val lambda_341 = composableLambdaInstance(
        934436409, false,
        mainActivityLambda270
    ) as (Composer, Int) -> Unit
    internal val lambda_342 = composableLambdaInstance(
        1282685090, false,
        mainActivityLambda271
    ) as (Composer, Int) -> Unit
    internal val lambda_343 = composableLambdaInstance(
        -590528447, false,
        mainActivityLambda272
    ) as (Composer, Int) -> Unit
    internal val lambda_344 = composableLambdaInstance(
        1238677890, false,
        mainActivityLambda273
    ) as (Composer, Int) -> Unit
    internal val lambda_345 = composableLambdaInstance(
        1831225312, false,
        mainActivityLambda274
    ) as (Composer, Int) -> Unit
    internal val lambda_346 = composableLambdaInstance(
        1836951556, false,
        mainActivityLambda275
    ) as (RowScope, Composer, Int) -> Unit
    internal val lambda_347 = composableLambdaInstance(
        1464475051, false,
        mainActivityLambda276
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * lambda_348 through lambda_357 are ten Composer-and-Int entries. lambda_350 wraps 280 because
     * 279 belongs to lambda_35.
     */
    internal val lambda_348 = composableLambdaInstance(
        1246453291, false,
        mainActivityLambda277
    ) as (Composer, Int) -> Unit
    internal val lambda_349 = composableLambdaInstance(
        -1002407404, false,
        mainActivityLambda278
    ) as (Composer, Int) -> Unit
    internal val lambda_350 = composableLambdaInstance(
        -1663996877, false,
        mainActivityLambda280
    ) as (Composer, Int) -> Unit
    internal val lambda_351 = composableLambdaInstance(
        -1894783056, false,
        mainActivityLambda281
    ) as (Composer, Int) -> Unit
    internal val lambda_352 = composableLambdaInstance(
        -408020774, false,
        mainActivityLambda282
    ) as (Composer, Int) -> Unit
    internal val lambda_353 = composableLambdaInstance(
        -2105528935, false,
        mainActivityLambda283
    ) as (Composer, Int) -> Unit
    internal val lambda_354 = composableLambdaInstance(
        1969380946, false,
        mainActivityLambda284
    ) as (Composer, Int) -> Unit
    internal val lambda_355 = composableLambdaInstance(
        1307791473, false,
        mainActivityLambda285
    ) as (Composer, Int) -> Unit
    internal val lambda_356 = composableLambdaInstance(
        646202000, false,
        mainActivityLambda286
    ) as (Composer, Int) -> Unit
    /**
     * This is the final property. Its block, mainActivityLambda287, is the last suffix below 288,
     * where the third pattern began. By count, the four patterns (9, 26, 64 and 258 entries) cover
     * every suffix from 1 to 357 exactly once.
     */
    internal val lambda_357 = composableLambdaInstance(
        -15387473, false,
        mainActivityLambda287
    ) as (Composer, Int) -> Unit
}
