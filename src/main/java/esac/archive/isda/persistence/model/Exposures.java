/*
 * JPA entity for a row of isda.exposures. Each exposure belongs to one Observations row through
 * the required observation_oid foreign key, and ScienceWindows rows refer back to it through their
 * exposures property. The mapping annotations sit on the getters, so Hibernate reads and writes
 * state through the accessors. The key comes from the isda.exposures_oid_seq sequence when the
 * entity is persisted. Both relations load lazily, so reading them outside an open session can
 * raise LazyInitializationException.
 */
package esac.archive.isda.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "exposures", schema = "isda", uniqueConstraints = @UniqueConstraint(columnNames = "exposure_id"))
public class Exposures implements Serializable {

    // Fields

    private Long exposureOid;
    private Observations observations;
    private String exposureId;
    private Double ijdStart;
    private Double ijdEnd;
    private String observationNumber;
    private String podVer;
    /**
     * Starts as an empty set so that an instance built with either of the first two constructors
     * never returns null here. The full constructor replaces it with whatever set it is given.
     */
    private Set<ScienceWindows> scienceWindowses = new HashSet<ScienceWindows>(0);

    // Constructors

    /** default constructor */
    public Exposures() {
    }

    /** minimal constructor */
    public Exposures(Observations observations, String exposureId) {
        // These are the two required columns besides the generated key, so this is the smallest
        // state Hibernate can insert.
        this.observations = observations;
        this.exposureId = exposureId;
    }

    /** full constructor */
    public Exposures(Observations observations, String exposureId, Double ijdStart, Double ijdEnd,
            String observationNumber, String podVer, Set<ScienceWindows> scienceWindowses) {
        this.observations = observations;
        this.exposureId = exposureId;
        this.ijdStart = ijdStart;
        this.ijdEnd = ijdEnd;
        this.observationNumber = observationNumber;
        this.podVer = podVer;
        this.scienceWindowses = scienceWindowses;
    }

    // Property accessors
    @SequenceGenerator(name = "generator", sequenceName = "isda.exposures_oid_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "exposure_oid", unique = true, nullable = false)
    public Long getExposureOid() {
        return this.exposureOid;
    }

    public void setExposureOid(Long exposureOid) {
        this.exposureOid = exposureOid;
    }

    /**
     * With LAZY fetch, Hibernate may return a proxy that loads the Observations row on first use.
     * This side owns the observation_oid column, so setting it here is what changes the foreign
     * key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "observation_oid", nullable = false)
    public Observations getObservations() {
        return this.observations;
    }

    public void setObservations(Observations observations) {
        this.observations = observations;
    }

    /**
     * Uniqueness is declared both on the column and in the table's unique constraint. Values
     * longer than 8 characters do not fit the column.
     */
    @Column(name = "exposure_id", unique = true, nullable = false, length = 8)
    public String getExposureId() {
        return this.exposureId;
    }

    public void setExposureId(String exposureId) {
        this.exposureId = exposureId;
    }

    /**
     * The precision and scale attributes only shape generated DDL. The Java value is a nullable
     * Double, and the end value in ijd_end is mapped the same way.
     */
    @Column(name = "ijd_start", precision = 17, scale = 17)
    public Double getIjdStart() {
        return this.ijdStart;
    }

    public void setIjdStart(Double ijdStart) {
        this.ijdStart = ijdStart;
    }

    @Column(name = "ijd_end", precision = 17, scale = 17)
    public Double getIjdEnd() {
        return this.ijdEnd;
    }

    public void setIjdEnd(Double ijdEnd) {
        this.ijdEnd = ijdEnd;
    }

    @Column(name = "observation_number", length = 11)
    public String getObservationNumber() {
        return this.observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
    }

    @Column(name = "pod_ver", length = 4)
    public String getPodVer() {
        return this.podVer;
    }

    public void setPodVer(String podVer) {
        this.podVer = podVer;
    }

    /**
     * mappedBy makes ScienceWindows the owning side. Adding an element only to this set is not
     * written to the database unless the ScienceWindows' own exposures reference is also set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "exposures")
    public Set<ScienceWindows> getScienceWindowses() {
        return this.scienceWindowses;
    }

    public void setScienceWindowses(Set<ScienceWindows> scienceWindowses) {
        this.scienceWindowses = scienceWindowses;
    }

}
