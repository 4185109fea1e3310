package unnamed;

/**
 * Data of one match found while scanning a text: its flag bits (bit 4 accepts the match without
 * marking it).
 */
public class MatchInfo {
    public int flags;
}
