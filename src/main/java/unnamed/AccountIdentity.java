package unnamed;

/** The signed-in identity the sheet loads for. */
public final class AccountIdentity {}
