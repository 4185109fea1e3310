package unnamed;

// Object containing various presets related to the creation of CharacterTypes
public abstract class CharacterTypePresets {

    // The default unflagged CharacterType.
    public static final CharacterType defaultUnflagged = new CharacterType(null, false);

    // The default flagged CharacterType.
    public static final CharacterType defaultFlagged = new CharacterType(null, true);

    // The base unflagged CharacterType.
    public static final CharacterType baseUnflagged = new CharacterType(CharacterConverter.BASE_CONVERTERS, false);

    // The base flagged CharacterType.
    public static final CharacterType baseFlagged = new CharacterType(CharacterConverter.BASE_CONVERTERS, true);
}
