package unnamed;

public interface ui0 {
}
