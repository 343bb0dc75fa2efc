/*
 * Maps one row of the isda.observations table to a JPA entity, with the mapping annotations placed
 * on the getters so the provider reads and writes state through these accessors rather than the
 * fields. The numeric key comes from a database sequence, while observation_number is the unique
 * business key. The three sets are the inverse ends of one-to-many links whose foreign keys live
 * in ScienceWindows, Exposures and ObservationsProposals, the last of which joins observations to
 * proposals. The sky position is stored through a Hibernate user type that converts Spoint to and
 * from the obs_position column.
 */
package esac.archive.isda.persistence.model;

import esac.archive.isda.persistence.model.pgspheremapper.Spoint;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "observations", schema = "isda", uniqueConstraints = @UniqueConstraint(columnNames = "observation_number"))
public class Observations implements Serializable {

	/**
	 * Stays null until the entity is persisted, when the sequence supplies it.
	 */
	private Long observationOid;
	private String observationNumber;
	private Long approvedTime;
	private Long remainingTime;
	private Long plannedTime;
	private Double raObj;
	private Double decObj;
	private String sourceExtent;
	private Double sourceFlux;
	private Integer sourcePhotonIndex;
	private String dither;
	private Double energyBandLower;
	private Double energyBandUpper;
	private String primeInstrument;
	private Date proprietaryDate;
	private Integer proprietaryFlag;
	private Spoint obsPosition;
	/**
	 * Starting empty rather than null lets code building a new observation add children without a
	 * null check; the size hint of 0 only sets the initial capacity.
	 */
	private Set<ScienceWindows> scienceWindowses = new HashSet<ScienceWindows>(0);
	private Set<Exposures> exposureses = new HashSet<Exposures>(0);
	private Set<ObservationsProposals> observationsProposalses = new HashSet<ObservationsProposals>(0);

	/**
	 * No-argument constructor JPA needs to instantiate the entity when loading rows.
	 */
	public Observations() {
	}

	/**
	 * Fills only the business key and position; every other scalar field stays null and the three
	 * sets stay empty.
	 */
	public Observations(String observationNumber, Spoint obsPosition) {
		this.observationNumber = observationNumber;
		this.obsPosition = obsPosition;
	}

	/**
	 * Assigns each argument as given, including the three sets, so passing null for a set replaces
	 * the empty default with null.
	 */
	public Observations(String observationNumber, Long approvedTime, Long remainingTime, Long plannedTime, Double raObj, Double decObj, String sourceExtent, Double sourceFlux, Integer sourcePhotonIndex, String dither, Double energyBandLower, Double energyBandUpper, String primeInstrument, Date proprietaryDate, Integer proprietaryFlag, Spoint obsPosition, Set<ScienceWindows> scienceWindowses, Set<Exposures> exposureses, Set<ObservationsProposals> observationsProposalses) {
		this.observationNumber = observationNumber;
		this.approvedTime = approvedTime;
		this.remainingTime = remainingTime;
		this.plannedTime = plannedTime;
		this.raObj = raObj;
		this.decObj = decObj;
		this.sourceExtent = sourceExtent;
		this.sourceFlux = sourceFlux;
		this.sourcePhotonIndex = sourcePhotonIndex;
		this.dither = dither;
		this.energyBandLower = energyBandLower;
		this.energyBandUpper = energyBandUpper;
		this.primeInstrument = primeInstrument;
		this.proprietaryDate = proprietaryDate;
		this.proprietaryFlag = proprietaryFlag;
		this.obsPosition = obsPosition;
		this.scienceWindowses = scienceWindowses;
		this.exposureses = exposureses;
		this.observationsProposalses = observationsProposalses;
	}

	/**
	 * The provider assigns the value from isda.observations_oid_seq on persist, so callers should
	 * leave the oid unset for new rows.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "isda.observations_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "observation_oid", unique = true, nullable = false)
	public Long getObservationOid() {
		return this.observationOid;
	}

	public void setObservationOid(Long observationOid) {
		this.observationOid = observationOid;
	}

	/**
	 * Unique and non-null here and in the table-level constraint, so inserting a second
	 * observation with the same number is rejected by the database; values are at most 11
	 * characters.
	 */
	@Column(name = "observation_number", unique = true, nullable = false, length = 11)
	public String getObservationNumber() {
		return this.observationNumber;
	}

	public void setObservationNumber(String observationNumber) {
		this.observationNumber = observationNumber;
	}

	@Column(name = "approved_time")
	public Long getApprovedTime() {
		return this.approvedTime;
	}

	public void setApprovedTime(Long approvedTime) {
		this.approvedTime = approvedTime;
	}

	@Column(name = "remaining_time")
	public Long getRemainingTime() {
		return this.remainingTime;
	}

	public void setRemainingTime(Long remainingTime) {
		this.remainingTime = remainingTime;
	}

	@Column(name = "planned_time")
	public Long getPlannedTime() {
		return this.plannedTime;
	}

	public void setPlannedTime(Long plannedTime) {
		this.plannedTime = plannedTime;
	}

	@Column(name = "ra_obj", precision = 17, scale = 17)
	public Double getRaObj() {
		return this.raObj;
	}

	public void setRaObj(Double raObj) {
		this.raObj = raObj;
	}

	@Column(name = "dec_obj", precision = 17, scale = 17)
	public Double getDecObj() {
		return this.decObj;
	}

	public void setDecObj(Double decObj) {
		this.decObj = decObj;
	}

	@Column(name = "source_extent", length = 1)
	public String getSourceExtent() {
		return this.sourceExtent;
	}

	public void setSourceExtent(String sourceExtent) {
		this.sourceExtent = sourceExtent;
	}

	@Column(name = "source_flux", precision = 17, scale = 17)
	public Double getSourceFlux() {
		return this.sourceFlux;
	}

	public void setSourceFlux(Double sourceFlux) {
		this.sourceFlux = sourceFlux;
	}

	@Column(name = "source_photon_index")
	public Integer getSourcePhotonIndex() {
		return this.sourcePhotonIndex;
	}

	public void setSourcePhotonIndex(Integer sourcePhotonIndex) {
		this.sourcePhotonIndex = sourcePhotonIndex;
	}

	@Column(name = "dither", length = 1)
	public String getDither() {
		return this.dither;
	}

	public void setDither(String dither) {
		this.dither = dither;
	}

	@Column(name = "energy_band_lower", precision = 17, scale = 17)
	public Double getEnergyBandLower() {
		return this.energyBandLower;
	}

	public void setEnergyBandLower(Double energyBandLower) {
		this.energyBandLower = energyBandLower;
	}

	@Column(name = "energy_band_upper", precision = 17, scale = 17)
	public Double getEnergyBandUpper() {
		return this.energyBandUpper;
	}

	public void setEnergyBandUpper(Double energyBandUpper) {
		this.energyBandUpper = energyBandUpper;
	}

	@Column(name = "prime_instrument", length = 1)
	public String getPrimeInstrument() {
		return this.primeInstrument;
	}

	public void setPrimeInstrument(String primeInstrument) {
		this.primeInstrument = primeInstrument;
	}

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on the Date is not
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "proprietary_date", length = 13)
	public Date getProprietaryDate() {
		return this.proprietaryDate;
	}

	public void setProprietaryDate(Date proprietaryDate) {
		this.proprietaryDate = proprietaryDate;
	}

	@Column(name = "proprietary_flag")
	public Integer getProprietaryFlag() {
		return this.proprietaryFlag;
	}

	public void setProprietaryFlag(Integer proprietaryFlag) {
		this.proprietaryFlag = proprietaryFlag;
	}
	
	/**
	 * The Type annotation names the Hibernate user type by its fully qualified class name, so
	 * renaming or moving SpointType breaks this mapping.
	 */
	@Type(type="esac.archive.isda.persistence.model.pgspheremapper.SpointType")
    @Column(name="obs_position")
	public Spoint getObsPosition() {
		return this.obsPosition;
	}

	public void setObsPosition(Spoint obsPosition) {
		this.obsPosition = obsPosition;
	}

	/**
	 * mappedBy makes this the inverse side: the observations property of ScienceWindows holds the
	 * foreign key, so adding an element here without setting that property on the child does not
	 * persist the link. Lazy fetch loads the set only on first access, which needs an open
	 * session.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observations")
	public Set<ScienceWindows> getScienceWindowses() {
		return this.scienceWindowses;
	}

	public void setScienceWindowses(Set<ScienceWindows> scienceWindowses) {
		this.scienceWindowses = scienceWindowses;
	}

	/**
	 * Same inverse, lazy mapping as the science windows, with the link owned by the observations
	 * property of Exposures.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observations")
	public Set<Exposures> getExposureses() {
		return this.exposureses;
	}

	public void setExposureses(Set<Exposures> exposureses) {
		this.exposureses = exposureses;
	}

	/**
	 * Inverse end of the join entity; links to proposals are created by persisting
	 * ObservationsProposals rows, not by editing this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "observations")
	public Set<ObservationsProposals> getObservationsProposalses() {
		return this.observationsProposalses;
	}

	public void setObservationsProposalses(Set<ObservationsProposals> observationsProposalses) {
		this.observationsProposalses = observationsProposalses;
	}

}
