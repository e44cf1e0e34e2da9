package logic;

/**
 * The type of InfoMidlet's splash field, which nothing sets or reads yet.
 */
public class Splash
{
}
