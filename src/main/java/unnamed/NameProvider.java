package unnamed;

/**
 * Gives the label shown in brackets after a name (CardMediaHelper kind 17's text form).
 */
public interface NameProvider {
    String getLabel();
}
