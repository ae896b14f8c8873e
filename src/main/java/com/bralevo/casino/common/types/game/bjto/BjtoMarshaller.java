package com.bralevo.casino.common.types.game.bjto;

import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipRequestData;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns side bets into their string form: the side bet, optionally followed by
 * the {@code X} delimiter and the plus-three bet. A bet with golden chips is
 * written as its total sum, then {@code FS} and the chips as
 * value:count[:bonusId], separated by commas.
 */
public class BjtoMarshaller {
    private static final long serialVersionUID = 4416449618340080317L;

    // separates the bet sum from its golden chip list
    private final String FS = "\u00FC";

    // separates the side bet from the plus-three bet
    private final String X = "\u00FB";

    private final String COLON = ":";

    private final String COMMA = ",";

    /**
     * Returns the bet sum including all golden chips, followed by the chip list;
     * without golden chips only the given sum is returned.
     */
    private String marshalGoldenChipBet(long betSum, GoldenChipsRequestData goldenChipRequestData) {
        // A null holder, a null chip list and an empty chip list all give the plain sum with no
        // FS, so readers see no chip section.
        if (goldenChipRequestData == null || goldenChipRequestData.getGoldenChips() == null || goldenChipRequestData.getGoldenChips().isEmpty()) {
            return betSum + "";
        }

        // FS goes first, so the chip list always follows the total directly.
        StringBuilder curBetGcChip = new StringBuilder(FS);

        for (int i = 0; i < goldenChipRequestData.getGoldenChips().size(); i++) {
            long value = goldenChipRequestData.getGoldenChips().get(i).getValue();
            // The written total includes every chip's value times count. For example, 100 with
            // chips 5x2 and 10x1 (bonus 7) gives 120, followed by FS and "5:2,10:1:7".
            betSum += value * goldenChipRequestData.getGoldenChips().get(i).getCount();
            //value
            curBetGcChip.append(goldenChipRequestData.getGoldenChips().get(i).getValue());
            curBetGcChip.append(COLON);
            //count
            curBetGcChip.append(goldenChipRequestData.getGoldenChips().get(i).getCount());
            if (goldenChipRequestData.getGoldenChips().get(i).getBonusId() != null) {
                //bonus id
                curBetGcChip.append(COLON);
                curBetGcChip.append(goldenChipRequestData.getGoldenChips().get(i).getBonusId());
            }
            // Commas go only between chips, never after the last one.
            if (i < goldenChipRequestData.getGoldenChips().size() - 1) {
                curBetGcChip.append(COMMA);
            }
        }

        // The total is computed while the chip text is built, so it has to be prepended at the end
        // rather than at the start.
        return betSum + curBetGcChip.toString();
    }

    /**
     * Builds one string per side bet, in input order. A null list fails at size(), and an empty
     * list gives an empty result.
     */
    public List<String> marshall(List<BjtoSideBet> bets) {
        List<String> result = new ArrayList<>(bets.size());
        for (BjtoSideBet bet : bets) {
            StringBuilder betSB = new StringBuilder();
            // The side bet is always written, with or without golden chips.
            if (bet.getSideBetGC() == null) {
                betSB.append(bet.getSideBet());
            } else {
                betSB.append(marshalGoldenChipBet(bet.getSideBet(), bet.getSideBetGC()));
            }
            // Without a plus-three bet the X delimiter is left out completely, so the string holds
            // only the side bet.
            if (bet.getPlusThree() != null) {
                betSB.append(X);
                if (bet.getPlusThreeGC() == null) {
                    betSB.append(bet.getPlusThree());
                } else {
                    betSB.append(marshalGoldenChipBet(bet.getPlusThree(), bet.getPlusThreeGC()));
                }
            }
            result.add(betSB.toString());
        }

        return result;
    }
}
